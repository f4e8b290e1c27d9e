/*
 * Reply for adding a member; it reuses WalletRequestUpdatePojo's fields and adds nothing.
 */
package sona2.enterprise.neww.demo.pojo;

public class AddMemberPojo extends WalletRequestUpdatePojo {
}
