/*
 * Holds a list of member rows next to three status strings. Each MEMBERLISTBean mixes ints,
 * strings and one untyped Object, so callers must know which accessor returns which kind. They
 * must also null-check the list before walking it.
 */
package sona2.enterprise.neww.demo.pojo;

import java.util.List;

public class UserListPojo {
    private String ERROR;
    private String STATUSCODE;
    private String MESSAGE;
    private List<MEMBERLISTBean> MEMBERLIST;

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

    public List<MEMBERLISTBean> getMEMBERLIST() {
        return MEMBERLIST;
    }

    public void setMEMBERLIST(List<MEMBERLISTBean> value) {
        this.MEMBERLIST = value;
    }

    public static class MEMBERLISTBean {
        /**
         * Declared with no access modifier, so any class in this package can read or write it
         * directly and bypass the setter; every other field in the row is private.
         */
        String agent_status;

        public String getAgent_status() {
            return agent_status;
        }

        public void setAgent_status(String agent_status) {
            this.agent_status = agent_status;
        }

        private int agent_id;
        private String agent_name;
        /**
         * Typed as Object, so it can hold anything, null included; callers must check the runtime
         * type before casting, or a ClassCastException follows.
         */
        private Object agent_addressresi;
        private String agent_regmobile;
        private String agent_email;
        /**
         * An int, so a fractional balance cannot be stored and an unset balance reads 0. This
         * differs from the text WBalance fields elsewhere in this package.
         */
        private int Balance;
        private String Type;

        public int getAgent_id() {
            return agent_id;
        }

        public void setAgent_id(int agent_id) {
            this.agent_id = agent_id;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public void setAgent_name(String agent_name) {
            this.agent_name = agent_name;
        }

        public Object getAgent_addressresi() {
            return agent_addressresi;
        }

        public void setAgent_addressresi(Object agent_addressresi) {
            this.agent_addressresi = agent_addressresi;
        }

        public String getAgent_regmobile() {
            return agent_regmobile;
        }

        public void setAgent_regmobile(String agent_regmobile) {
            this.agent_regmobile = agent_regmobile;
        }

        public String getAgent_email() {
            return agent_email;
        }

        public void setAgent_email(String agent_email) {
            this.agent_email = agent_email;
        }

        public int getBalance() {
            return Balance;
        }

        public void setBalance(int value) {
            this.Balance = value;
        }

        public String getType() {
            return Type;
        }

        public void setType(String value) {
            this.Type = value;
        }
    }
}
