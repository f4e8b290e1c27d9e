/*
 * Reply for a credit recharge; it reuses WalletRequestUpdatePojo's fields unchanged.
 */
package sona2.enterprise.neww.demo.pojo;

public class CreditrechargPojo extends WalletRequestUpdatePojo {
}
