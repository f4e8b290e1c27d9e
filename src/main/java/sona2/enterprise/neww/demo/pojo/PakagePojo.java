/*
 * Declares no members; all it has comes from WalletRequestUpdatePojo.
 */
package sona2.enterprise.neww.demo.pojo;

public class PakagePojo extends WalletRequestUpdatePojo {
}
