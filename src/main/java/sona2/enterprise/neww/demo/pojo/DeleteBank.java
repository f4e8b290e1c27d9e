/*
 * Reply for deleting a bank account; it reuses WalletRequestUpdatePojo's fields unchanged.
 */
package sona2.enterprise.neww.demo.pojo;

public class DeleteBank extends WalletRequestUpdatePojo {
}
