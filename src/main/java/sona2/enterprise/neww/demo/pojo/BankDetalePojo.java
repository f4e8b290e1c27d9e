/*
 * Reply body for the bank list: an ERROR code, a MESSAGE and a BANKLIST of account entries. The
 * field names, capital letters and underscores included, are the keys the reader matches, so
 * renaming one leaves that value null.
 */
package sona2.enterprise.neww.demo.pojo;

import java.util.List;

public class BankDetalePojo {
    private String ERROR;
    private String MESSAGE;
    private List<BANKLISTBean> BANKLIST;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public List<BANKLISTBean> getBANKLIST() {
        return BANKLIST;
    }

    /**
     * Each entry carries the bank id, bank name, holder name, IFSC code and account number, all as
     * strings.
     */
    public static class BANKLISTBean {
        private String Bankid;
        private String Bank_name;
        private String Holder_name;
        private String IFSC;
        private String Account_id;

        public String getBankid() {
            return Bankid;
        }

        public String getBank_name() {
            return Bank_name;
        }

        public String getHolder_name() {
            return Holder_name;
        }

        public String getIFSC() {
            return IFSC;
        }

        public String getAccount_id() {
            return Account_id;
        }
    }
}
