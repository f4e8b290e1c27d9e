/*
 * Reply for a forgotten password; it reuses WalletRequestUpdatePojo's fields unchanged.
 */
package sona2.enterprise.neww.demo.pojo;

public class ForgotPasswordPojo extends WalletRequestUpdatePojo {
}
