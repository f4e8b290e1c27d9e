/*
 * Reply for adding a bank account; it reuses WalletRequestUpdatePojo's fields unchanged.
 */
package sona2.enterprise.neww.demo.pojo;

public class AddbankPojo extends WalletRequestUpdatePojo {
}
