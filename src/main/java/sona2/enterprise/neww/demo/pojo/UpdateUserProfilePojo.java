/*
 * Plain holder for the three status strings used across this package plus a user name. Each getter
 * returns null until its setter runs, and the setters accept null.
 */
package sona2.enterprise.neww.demo.pojo;

public class UpdateUserProfilePojo {
    private String ERROR;
    private String STATUSCODE;
    private String MESSAGE;
    private String USERNAME;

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

    public String getUSERNAME() {
        return USERNAME;
    }

    public void setUSERNAME(String value) {
        this.USERNAME = value;
    }
}
