package sona2.enterprise.neww.demo.pojo;

public class BookComplentPojo {
    private String ERROR;
    private String STATUSCODE;
    private String MESSAGE;

    public String getERROR() {
        return ERROR;
    }

    public String getSTATUSCODE() {
        return STATUSCODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }
}
