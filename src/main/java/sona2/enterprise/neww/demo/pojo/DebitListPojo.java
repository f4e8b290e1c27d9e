/*
 * Reply body for the debit list. Its entries reuse PojoCreditList.CREDITLISTBean, so debit rows
 * carry the same fields as credit rows.
 */
package sona2.enterprise.neww.demo.pojo;

import java.util.List;

public class DebitListPojo {
    private String ERROR;
    private String MESSAGE;
    private List<PojoCreditList.CREDITLISTBean> DEBITLIST;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public List<PojoCreditList.CREDITLISTBean> getDEBITLIST() {
        return DEBITLIST;
    }
}
