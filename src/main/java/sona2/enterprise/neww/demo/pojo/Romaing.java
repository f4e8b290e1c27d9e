/*
 * Adds nothing of its own; it only extends FULLTT.
 */
package sona2.enterprise.neww.demo.pojo;

public class Romaing extends FULLTT {
}
