/*
 * Holds one recharge report row: transaction id, amount, operator type, mobile number, status,
 * medium, recharge id, operator id and date. All are strings kept exactly as passed to the
 * constructor.
 */
package sona2.enterprise.neww.demo.model;

public class Rechargreportmenu {
    private String tx_id;
    private String ammount;
    private String optype;
    private String mobilenumber;
    private String status;
    private String mediam;
    private String rechargid;
    private String opretorid;
    private String date;

    /**
     * Ten string parameters bind by position, so every caller must follow this exact order or the
     * wrong values end up behind the getters.
     */
    public Rechargreportmenu(String tx_id, String ammount, String optype, String mobilenumber, String status, String spare, String mediam, String rechargid, String opretorid, String date) {
        this.tx_id = tx_id;
        this.ammount = ammount;
        this.optype = optype;
        this.mobilenumber = mobilenumber;
        this.status = status;
        this.mediam = mediam;
        this.rechargid = rechargid;
        this.opretorid = opretorid;
        this.date = date;
    }

    public String getTx_id() {
        return tx_id;
    }

    public String getAmmount() {
        return ammount;
    }

    public String getOptype() {
        return optype;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public String getStatus() {
        return status;
    }

    public String getMediam() {
        return mediam;
    }

    public String getRechargid() {
        return rechargid;
    }

    public String getOpretorid() {
        return opretorid;
    }

    public String getDate() {
        return date;
    }
}
