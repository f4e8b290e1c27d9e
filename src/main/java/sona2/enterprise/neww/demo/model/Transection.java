/*
 * Holds one wallet ledger row: transaction id, type, opening and closing balance, credit and debit
 * amounts and date. All are strings, so no arithmetic or formatting is done here and any parsing
 * is left to whoever reads the row.
 */
package sona2.enterprise.neww.demo.model;

public class Transection {
    private String txd_id;
    private String type;
    private String opbancle;
    private String closebalnce;
    private String creditammount;
    private String debitammount;
    private String date;

    /**
     * Seven string parameters bind by position; for instance, swapping the opening and closing
     * balance arguments compiles and shows them reversed.
     */
    public Transection(String txd_id, String type, String opbancle, String closebalnce, String creditammount, String debitammount, String date) {
        this.txd_id = txd_id;
        this.type = type;
        this.opbancle = opbancle;
        this.closebalnce = closebalnce;
        this.creditammount = creditammount;
        this.debitammount = debitammount;
        this.date = date;
    }

    public String getTxd_id() {
        return txd_id;
    }

    public String getType() {
        return type;
    }

    public String getOpbancle() {
        return opbancle;
    }

    public String getClosebalnce() {
        return closebalnce;
    }

    public String getCreditammount() {
        return creditammount;
    }

    public String getDebitammount() {
        return debitammount;
    }

    public String getDate() {
        return date;
    }
}
