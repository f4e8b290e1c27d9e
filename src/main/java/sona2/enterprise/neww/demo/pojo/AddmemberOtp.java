/*
 * Reply for the add-member OTP step; it reuses WalletRequestUpdatePojo's fields unchanged.
 */
package sona2.enterprise.neww.demo.pojo;

public class AddmemberOtp extends WalletRequestUpdatePojo {
}
