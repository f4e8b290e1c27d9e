/*
 * Holds one credit list row with the name, date, mobile number, transaction type, amount, balance
 * and status. They are kept as strings exactly as given, and the amount and balance are not parsed
 * as numbers.
 */
package sona2.enterprise.neww.demo.model;

public class CreditRequsetlist {
    private String name;
    private String date;
    private String mobilenumber;
    private String txttype;
    private String ammount;
    private String balnce;
    private String status;

    /**
     * Seven string parameters bind by position, so the order (name, date, mobile, type, amount,
     * balance, status) has to match at every call site.
     */
    public CreditRequsetlist(String name, String date, String mobilenumber, String txttype, String ammount, String balnce, String status) {
        this.name = name;
        this.date = date;
        this.mobilenumber = mobilenumber;
        this.txttype = txttype;
        this.ammount = ammount;
        this.balnce = balnce;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public String getTxttype() {
        return txttype;
    }

    public String getAmmount() {
        return ammount;
    }

    public String getBalnce() {
        return balnce;
    }

    public String getStatus() {
        return status;
    }
}
