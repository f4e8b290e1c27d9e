/*
 * Reply body for the complaint report: an ERROR code, a MESSAGE and a REPORT list. Each REPORT
 * entry describes one complaint with its recharge details and its handling state, and no field is
 * converted from its string form.
 */
package sona2.enterprise.neww.demo.pojo;

import java.util.List;

public class ComplentlistPojo {
    private String ERROR;
    private String MESSAGE;
    private List<REPORTBean> REPORT;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public List<REPORTBean> getREPORT() {
        return REPORT;
    }

    /**
     * Each entry gives the date, transaction id, complaint id, mobile number, amount, the user's
     * remark, the recharge Status and a separate ComplainStatus. The Massage field holds the
     * message text under the spelling its key uses.
     */
    public static class REPORTBean {
        private String Date;
        private String TransactionID;
        private String ComplainID;
        private String MobileNo;
        private String Amount;
        private String Remark;
        private String Status;
        private String Massage;
        private String ComplainStatus;

        public String getDate() {
            return Date;
        }

        public String getTransactionID() {
            return TransactionID;
        }

        public String getComplainID() {
            return ComplainID;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public String getAmount() {
            return Amount;
        }

        public String getRemark() {
            return Remark;
        }

        public String getStatus() {
            return Status;
        }

        public String getMassage() {
            return Massage;
        }

        public String getComplainStatus() {
            return ComplainStatus;
        }
    }
}
