/*
 * Reply body for the commission list: an ERROR code, a MESSAGE and a Commissionlist of entries.
 * Each entry gives an operator name, a type, a margin type and a commission value, all as strings.
 */
package sona2.enterprise.neww.demo.pojo;

import java.util.List;

public class CommissionPojo {
    private String ERROR;
    private String MESSAGE;
    private List<CommissionlistBean> Commissionlist;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public List<CommissionlistBean> getCommissionlist() {
        return Commissionlist;
    }

    /**
     * Packcomm_comm holds the commission value itself, and Margintype is kept beside it as a
     * separate string.
     */
    public static class CommissionlistBean {
        private String Operatorname;
        private String Type;
        private String Margintype;
        private String Packcomm_comm;

        public String getOperatorname() {
            return Operatorname;
        }

        public String getType() {
            return Type;
        }

        public String getMargintype() {
            return Margintype;
        }

        public String getPackcomm_comm() {
            return Packcomm_comm;
        }
    }
}
