/*
 * Holds one complaint row. It pairs the recharge's transaction id, amount, date, mobile number and
 * status with the complaint's id, its status, the user's remark and the admin's message. All nine
 * strings are fixed at construction and read through getters.
 */
package sona2.enterprise.neww.demo.model;

public class Complentlistmenu {
    private String txid;
    private String ammount;
    private String date;
    private String mobilenumber;
    private String status;
    private String complemid;
    private String complentstatus;
    private String userremark;
    private String adminmassgae;

    /**
     * Nine string parameters of one type mean the compiler cannot catch swapped arguments. Callers
     * must keep this order, from the transaction id first to the admin message last.
     */
    public Complentlistmenu(String txid, String ammount, String date, String mobilenumber, String status, String complemid, String complentstatus, String userremark, String adminmassgae) {
        this.txid = txid;
        this.ammount = ammount;
        this.date = date;
        this.mobilenumber = mobilenumber;
        this.status = status;
        this.complemid = complemid;
        this.complentstatus = complentstatus;
        this.userremark = userremark;
        this.adminmassgae = adminmassgae;
    }

    public String getTxid() {
        return txid;
    }

    public String getAmmount() {
        return ammount;
    }

    public String getDate() {
        return date;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public String getStatus() {
        return status;
    }

    public String getComplemid() {
        return complemid;
    }

    public String getComplentstatus() {
        return complentstatus;
    }

    public String getUserremark() {
        return userremark;
    }

    public String getAdminmassgae() {
        return adminmassgae;
    }
}
