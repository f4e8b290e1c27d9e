/*
 * Declares no members; everything it has comes from WalletRequestUpdatePojo.
 */
package sona2.enterprise.neww.demo.pojo;

public class LogInPojo extends WalletRequestUpdatePojo {
}
