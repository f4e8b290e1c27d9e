/*
 * Declares no members; all it has comes from FULLTT.
 */
package sona2.enterprise.neww.demo.pojo;

public class TOPUP extends FULLTT {
}
