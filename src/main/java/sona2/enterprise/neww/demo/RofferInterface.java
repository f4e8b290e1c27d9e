/*
 * Callback a plan list uses to report the price picked.
 */
package sona2.enterprise.neww.demo;

public interface RofferInterface {
    public void price(String price);
}
