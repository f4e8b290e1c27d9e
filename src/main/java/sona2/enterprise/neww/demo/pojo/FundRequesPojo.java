/*
 * Reply body for the fund request list: an ERROR code, a MESSAGE and a FUNDLIST of requests. Each
 * request is read field by field under the exact key names, capitals and underscores included, and
 * a key missing from the reply leaves its field null.
 */
package sona2.enterprise.neww.demo.pojo;

import java.util.List;

public class FundRequesPojo {
    private String ERROR;
    private String MESSAGE;
    private List<FUNDLISTBean> FUNDLIST;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public List<FUNDLISTBean> getFUNDLIST() {
        return FUNDLIST;
    }

    /**
     * Each request carries the request time, ID, member type, amount, payment mode, bank,
     * reference number and Status_type, all kept as strings. ID is the value that identifies the
     * request.
     */
    public static class FUNDLISTBean {
        private String Request_time;
        private String ID;
        private String MemberType;
        private String Amount;
        private String Paymentmode;
        private String Bank;
        private String Referenceno;
        private String Status_type;

        public String getRequest_time() {
            return Request_time;
        }

        public String getID() {
            return ID;
        }

        public String getMemberType() {
            return MemberType;
        }

        public String getAmount() {
            return Amount;
        }

        public String getPaymentmode() {
            return Paymentmode;
        }

        public String getBank() {
            return Bank;
        }

        public String getReferenceno() {
            return Referenceno;
        }

        public String getStatus_type() {
            return Status_type;
        }
    }
}
