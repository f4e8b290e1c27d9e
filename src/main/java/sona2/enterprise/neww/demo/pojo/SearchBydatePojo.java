/*
 * Same shape as RechargReportPojo: status strings plus a list of rows with date, ids, operator,
 * amount, status and medium, all held without validation. Because it is a separate class, a change
 * to one set of fields does not carry over to the other. If both are meant to stay alike, each
 * change must be mirrored by hand.
 */
package sona2.enterprise.neww.demo.pojo;

import java.util.List;

public class SearchBydatePojo {

        private String ERROR;
        private String STATUSCODE;
        private String MESSAGE;
        /**
         * Null until setREPORT runs. getREPORT returns the very list that was set, so adding to it
         * changes what this object holds.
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
         * This REPORTBean is a different type from RechargReportPojo.REPORTBean despite the
         * identical fields, so converting between them means copying each of the nine fields.
         */
        public static class REPORTBean {
            /**
             * Kept as text, so any date comparison needs a parse by the caller; string order only
             * matches date order for formats written year first.
             */
            private String Date;
            private String TranscationID;
            private String MobileNO;
            /**
             * Primitive int, so a missing value reads as 0 rather than null.
             */
            private int RechargeID;
            private String OrignalOperatorId;
            private String Operator;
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
