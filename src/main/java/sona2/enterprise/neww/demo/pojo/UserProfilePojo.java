/*
 * Flat holder for a user's profile values together with the usual three status strings. It has
 * eleven String fields in all, each exposed through a plain getter and setter with no checks.
 */
package sona2.enterprise.neww.demo.pojo;

public class UserProfilePojo {
    private String ERROR;
    private String STATUSCODE;
    private String MESSAGE;
    private String USERID;
    private String MOBILENUMBER;
    private String USERNAME;
    private String EMAIL;
    private String USERTYPE;
    /**
     * Balance is kept as text, and comparing two balances as strings makes "90" greater than
     * "100", so parse them before comparing.
     */
    private String WBalance;
    /**
     * News is mixed case like WBalance, while DOB is upper case; a case-sensitive name match needs
     * each key spelled exactly as its field is.
     */
    private String News;
    /**
     * Stored as text with no format applied here, so whatever date format arrives is what getDOB
     * hands back.
     */
    private String DOB;

    public String getERROR() {
        return ERROR;
    }

    public void setERROR(String value) {
        this.ERROR = value;
    }

    public String getSTATUSCODE() {
        return STATUSCODE;
    }

    public void setSTATUSCODE(String value) {
        this.STATUSCODE = value;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String value) {
        this.MESSAGE = value;
    }

    public String getUSERID() {
        return USERID;
    }

    public void setUSERID(String value) {
        this.USERID = value;
    }

    public String getMOBILENUMBER() {
        return MOBILENUMBER;
    }

    public void setMOBILENUMBER(String value) {
        this.MOBILENUMBER = value;
    }

    public String getUSERNAME() {
        return USERNAME;
    }

    public void setUSERNAME(String value) {
        this.USERNAME = value;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String value) {
        this.EMAIL = value;
    }

    public String getUSERTYPE() {
        return USERTYPE;
    }

    public void setUSERTYPE(String value) {
        this.USERTYPE = value;
    }

    public String getWBalance() {
        return WBalance;
    }

    public void setWBalance(String value) {
        this.WBalance = value;
    }

    public String getNews() {
        return News;
    }

    public void setNews(String value) {
        this.News = value;
    }

    public String getDOB() {
        return DOB;
    }

    public void setDOB(String value) {
        this.DOB = value;
    }
}
