/*
 * A plan entry with FULLTT's price, description and validity and nothing added.
 */
package sona2.enterprise.neww.demo.pojo;

public class FRC extends FULLTT {
}
