package sona2.enterprise.neww.demo.pojo;

public class OtpVerify {
    private String ERROR;
    private String STATUSCODE;
    private String MESSAGE;
    private String Token;
    private String USERTYPE;
    private String USERNAME;

    public String getERROR() {
        return ERROR;
    }

    public String getSTATUSCODE() {
        return STATUSCODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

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
