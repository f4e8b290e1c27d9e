/*
 * Holds a response with an error string, a message and a CREDITLIST of transaction rows. Each row
 * keeps user name, date, status, mobile number, amount, type and balance as plain strings, so any
 * number or date handling falls to the caller. getCREDITLIST returns the held list itself, or null
 * when none was set.
 */
package sona2.enterprise.neww.demo.pojo;

import java.util.List;

public class PojoCreditList {
    private String ERROR;
    private String MESSAGE;
    private List<CREDITLISTBean> CREDITLIST;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public List<CREDITLISTBean> getCREDITLIST() {
        return CREDITLIST;
    }

    public static class CREDITLISTBean {
        private String UserName;
        private String Txn_Date;
        private String Status;
        private String Mobile_No;
        private String Amount;
        private String Txn_Type;
        private String Balance;

        public String getUserName() {
            return UserName;
        }

        public String getTxn_Date() {
            return Txn_Date;
        }

        public String getStatus() {
            return Status;
        }

        public String getMobile_No() {
            return Mobile_No;
        }

        public String getAmount() {
            return Amount;
        }

        public String getTxn_Type() {
            return Txn_Type;
        }

        public String getBalance() {
            return Balance;
        }
    }
}
