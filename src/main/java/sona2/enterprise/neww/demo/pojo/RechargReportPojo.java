/*
 * Holds a report result: three status strings plus a list of REPORTBean rows, each row a flat set
 * of fields with getters and setters. The outer class only stores the list reference it is given,
 * so the list's contents and order come wholly from whoever calls setREPORT. getREPORT returns
 * null until then.
 */
package sona2.enterprise.neww.demo.pojo;

import java.util.List;

public class RechargReportPojo {

        private String ERROR;
        private String STATUSCODE;
        private String MESSAGE;
        /**
         * Callers iterating this must handle null, which is its value until setREPORT runs, as
         * well as an empty list.
         */
        private List<REPORTBean> REPORT;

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

        public List<REPORTBean> getREPORT() {
            return REPORT;
        }

        public void setREPORT(List<REPORTBean> value) {
            this.REPORT = value;
        }

        /**
         * Static nested, so rows can be built without an outer instance. The same row shape is
         * declared again inside SearchBydatePojo, but the two types are distinct, so a row of one
         * cannot be added to a list of the other.
         */
        public static class REPORTBean {
            private String Date;
            private String TranscationID;
            private String MobileNO;
            /**
             * The only int in the row; it reads 0 when never set, which cannot be told apart from
             * a real id of 0.
             */
            private int RechargeID;
            private String OrignalOperatorId;
            private String Operator;
            /**
             * Amount is text, so sorting or summing rows by it needs a parse first; compared as
             * strings, "100" sorts before "20".
             */
            private String Amount;
            private String Status;
            private String Medium;

            public String getDate() {
                return Date;
            }

            public void setDate(String value) {
                this.Date = value;
            }

            public String getTranscationID() {
                return TranscationID;
            }

            public void setTranscationID(String value) {
                this.TranscationID = value;
            }

            public String getMobileNO() {
                return MobileNO;
            }

            public void setMobileNO(String value) {
                this.MobileNO = value;
            }

            public int getRechargeID() {
                return RechargeID;
            }

            public void setRechargeID(int value) {
                this.RechargeID = value;
            }

            public String getOrignalOperatorId() {
                return OrignalOperatorId;
            }

            public void setOrignalOperatorId(String value) {
                this.OrignalOperatorId = value;
            }

            public String getOperator() {
                return Operator;
            }

            public void setOperator(String value) {
                this.Operator = value;
            }

            public String getAmount() {
                return Amount;
            }

            public void setAmount(String value) {
                this.Amount = value;
            }

            public String getStatus() {
                return Status;
            }

            public void setStatus(String value) {
                this.Status = value;
            }

            public String getMedium() {
                return Medium;
            }

            public void setMedium(String value) {
                this.Medium = value;
            }
        }
    }
