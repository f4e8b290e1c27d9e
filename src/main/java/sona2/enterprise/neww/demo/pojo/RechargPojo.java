/*
 * Plain holder for four strings, with the wallet balance kept as text. Every field is null until
 * its setter runs, and the setters accept any value, null included.
 */
package sona2.enterprise.neww.demo.pojo;

public class RechargPojo {
    private String ERROR;
    private String STATUS;
    private String MESSAGE;
    private String WBalance;

    public String getERROR() {
        return ERROR;
    }

    public void setERROR(String value) {
        this.ERROR = value;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String value) {
        this.STATUS = value;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String value) {
        this.MESSAGE = value;
    }

    public String getWBalance() {
        return WBalance;
    }

    public void setWBalance(String value) {
        this.WBalance = value;
    }
}
