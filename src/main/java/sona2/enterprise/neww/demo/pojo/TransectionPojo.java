/*
 * Holds a list of rows alongside three status strings; each row carries opening, credit, debit and
 * closing amounts plus a type, all as text, and a numeric transaction id. The class does no
 * arithmetic. A caller who wants closing to equal opening plus credit minus debit must parse each
 * string first; for example, "500", "200" and "0" give 700 only once they are numbers.
 */
package sona2.enterprise.neww.demo.pojo;

import java.util.List;

public class TransectionPojo {

        private String ERROR;
        private String STATUSCODE;
        private String MESSAGE;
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

        public static class REPORTBean {
            private String Date;
            /**
             * Unlike the rows in RechargReportPojo and SearchBydatePojo, TranscationID here is an
             * int, so it defaults to 0 and a non-numeric id cannot be stored.
             */
            private int TranscationID;
            /**
             * The amount fields are strings, so joining them with + concatenates text: "500" +
             * "200" gives "500200", not 700.
             */
            private String OpneningBalance;
            private String CreditAmount;
            private String DebitAmount;
            private String ClosingAmount;
            /**
             * Free text; nothing here restricts it to a fixed set of values.
             */
            private String Type;

            public String getDate() {
                return Date;
            }

            public void setDate(String value) {
                this.Date = value;
            }

            public int getTranscationID() {
                return TranscationID;
            }

            public void setTranscationID(int value) {
                this.TranscationID = value;
            }

            public String getOpneningBalance() {
                return OpneningBalance;
            }

            public void setOpneningBalance(String value) {
                this.OpneningBalance = value;
            }

            public String getCreditAmount() {
                return CreditAmount;
            }

            public void setCreditAmount(String value) {
                this.CreditAmount = value;
            }

            public String getDebitAmount() {
                return DebitAmount;
            }

            public void setDebitAmount(String value) {
                this.DebitAmount = value;
            }

            public String getClosingAmount() {
                return ClosingAmount;
            }

            public void setClosingAmount(String value) {
                this.ClosingAmount = value;
            }

            public String getType() {
                return Type;
            }

            public void setType(String value) {
                this.Type = value;
            }
        }
    }
