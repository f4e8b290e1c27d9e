/*
 * Adds nothing of its own to WalletRequestUpdatePojo; it only extends it.
 */
package sona2.enterprise.neww.demo.pojo;

public class PaymentRequestPojo extends WalletRequestUpdatePojo {
}
