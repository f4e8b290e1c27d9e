/*
 * Declares no members; everything comes from FULLTT.
 */
package sona2.enterprise.neww.demo.pojo;

public class SM extends FULLTT {
}
