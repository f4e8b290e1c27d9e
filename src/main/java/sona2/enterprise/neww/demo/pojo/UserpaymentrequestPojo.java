/*
 * Holds a list of WALRQLISTFORMEBean rows beside three status strings. Each row holds ids, an
 * agent name, an int amount, a payment mode, a reference, request and response times, and a
 * status. Nothing here links these values or checks them against each other.
 */
package sona2.enterprise.neww.demo.pojo;

import java.util.List;

public class UserpaymentrequestPojo {

        private String ERROR;
        private String STATUSCODE;
        private String MESSAGE;
        /**
         * Null until setWALRQLISTFORME runs. The getter returns the stored list itself, so edits
         * made through it change this object.
         */
        private List<WALRQLISTFORMEBean> WALRQLISTFORME;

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

        public List<WALRQLISTFORMEBean> getWALRQLISTFORME() {
            return WALRQLISTFORME;
        }

        public void setWALRQLISTFORME(List<WALRQLISTFORMEBean> value) {
            this.WALRQLISTFORME = value;
        }

        public static class WALRQLISTFORMEBean {
            private int Request_Id;
            private int Agent_ID;
            private String AgentName;
            /**
             * An int, unlike the string amounts in the report rows, so it holds whole numbers only
             * and reads 0 when never set.
             */
            private int Amount;
            private String Payment_Mode;
            private String Reference_No;
            /**
             * Request_Time is a String but Response_Time is an Object, so the two cannot be
             * compared until the Object's type has been checked and converted.
             */
            private String Request_Time;
            /**
             * Object lets this hold null or any value, so callers must test it before casting,
             * since a cast to the wrong type throws ClassCastException.
             */
            private Object Response_Time;
            /**
             * Free text, with no fixed set of values enforced here.
             */
            private String Wallet_Status;

            public int getRequest_Id() {
                return Request_Id;
            }

            public void setRequest_Id(int value) {
                this.Request_Id = value;
            }

            public int getAgent_ID() {
                return Agent_ID;
            }

            public void setAgent_ID(int value) {
                this.Agent_ID = value;
            }

            public String getAgentName() {
                return AgentName;
            }

            public void setAgentName(String value) {
                this.AgentName = value;
            }

            public int getAmount() {
                return Amount;
            }

            public void setAmount(int value) {
                this.Amount = value;
            }

            public String getPayment_Mode() {
                return Payment_Mode;
            }

            public void setPayment_Mode(String value) {
                this.Payment_Mode = value;
            }

            public String getReference_No() {
                return Reference_No;
            }

            public void setReference_No(String value) {
                this.Reference_No = value;
            }

            public String getRequest_Time() {
                return Request_Time;
            }

            public void setRequest_Time(String value) {
                this.Request_Time = value;
            }

            public Object getResponse_Time() {
                return Response_Time;
            }

            public void setResponse_Time(Object value) {
                this.Response_Time = value;
            }

            public String getWallet_Status() {
                return Wallet_Status;
            }

            public void setWallet_Status(String value) {
                this.Wallet_Status = value;
            }
        }
    }
