/*
 * Reply for booking a complaint; it reuses WalletRequestUpdatePojo's fields unchanged.
 */
package sona2.enterprise.neww.demo.pojo;

public class BookComplentPojo extends WalletRequestUpdatePojo {
}
