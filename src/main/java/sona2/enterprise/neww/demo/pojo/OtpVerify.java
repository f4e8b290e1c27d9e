/*
 * Adds token, user type and user name strings to WalletRequestUpdatePojo; JobBase.signIn stores
 * the first two in shared preferences.
 */
package sona2.enterprise.neww.demo.pojo;

public class OtpVerify extends WalletRequestUpdatePojo {
    private String Token;
    private String USERTYPE;
    private String USERNAME;

    public String getToken() {
        return Token;
    }

    public String getUSERTYPE() {
        return USERTYPE;
    }

    public String getUSERNAME() {
        return USERNAME;
    }
}
