/*
 * Holds the single constant _all, which is 0.
 */
package sona2.enterprise.neww.demo;

public class BR {
  public static final int _all = 0;
}
