package sona2.enterprise.neww.demo.pojo;

public class AddMemberPojo {
    private String ERROR;
    private String MESSAGE;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }
}
