/*
 * Reply for a debit; it reuses WalletRequestUpdatePojo's fields unchanged.
 */
package sona2.enterprise.neww.demo.pojo;

public class DebitPojo extends WalletRequestUpdatePojo {
}
