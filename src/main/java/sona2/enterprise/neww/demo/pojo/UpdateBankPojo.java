/*
 * Carries three status strings together with four bank account strings, all stored as given with
 * no format or length checks.
 */
package sona2.enterprise.neww.demo.pojo;

public class UpdateBankPojo {
    private String ERROR;
    private String STATUSCODE;
    private String MESSAGE;
    private String BankName;
    /**
     * Held as a String, so leading zeros in an account number survive; they would be lost if it
     * were parsed into a number type.
     */
    private String AccountNumber;
    /**
     * No format check happens here, so any validation of this code has to be done by the caller.
     */
    private String IFSC;
    private String AccountHolderName;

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

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String value) {
        this.BankName = value;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public void setAccountNumber(String value) {
        this.AccountNumber = value;
    }

    public String getIFSC() {
        return IFSC;
    }

    public void setIFSC(String value) {
        this.IFSC = value;
    }

    public String getAccountHolderName() {
        return AccountHolderName;
    }

    public void setAccountHolderName(String value) {
        this.AccountHolderName = value;
    }
}
