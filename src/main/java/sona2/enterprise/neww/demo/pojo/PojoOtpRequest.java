/*
 * Holds the values of one record as plain strings, with a getter and a setter per field and no
 * checks, parsing or defaults beyond null. Nothing here is annotated, so any name-based mapper
 * that fills it would match keys to the exact field spellings, including the upper case.
 */
package sona2.enterprise.neww.demo.pojo;

public class PojoOtpRequest {
    private String ERROR;
    private String STATUSCODE;
    private String MOBILENUMBER;
    private String EMAIL;
    private String USERNAME;
    private String MESSAGE;
    private String DOB;
    /**
     * Token is the only field not written in all capitals, so a case-sensitive name match needs
     * the key spelled Token exactly as it stands.
     */
    private String Token;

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

    public String getMOBILENUMBER() {
        return MOBILENUMBER;
    }

    public void setMOBILENUMBER(String value) {
        this.MOBILENUMBER = value;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String value) {
        this.EMAIL = value;
    }

    public String getUSERNAME() {
        return USERNAME;
    }

    public void setUSERNAME(String value) {
        this.USERNAME = value;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String value) {
        this.MESSAGE = value;
    }

    public String getDOB() {
        return DOB;
    }

    public void setDOB(String value) {
        this.DOB = value;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String value) {
        this.Token = value;
    }
}
