/*
 * Carries only the three status strings ERROR, STATUSCODE and MESSAGE, each null until set. There
 * are no list or payload fields, so callers read the outcome from these three alone.
 */
package sona2.enterprise.neww.demo.pojo;

public class WalletRequestUpdatePojo {
    private String ERROR;
    private String STATUSCODE;
    private String MESSAGE;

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
}
