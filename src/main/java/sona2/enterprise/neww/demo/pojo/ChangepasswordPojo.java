/*
 * Reply for changing the password; it reuses WalletRequestUpdatePojo's fields unchanged.
 */
package sona2.enterprise.neww.demo.pojo;

public class ChangepasswordPojo extends WalletRequestUpdatePojo {
}
