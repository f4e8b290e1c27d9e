/*
 * Reply for sending feedback; it reuses WalletRequestUpdatePojo's fields unchanged.
 */
package sona2.enterprise.neww.demo.pojo;

public class FeedbackAddPojo extends WalletRequestUpdatePojo {
}
