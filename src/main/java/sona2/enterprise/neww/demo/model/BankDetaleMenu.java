/*
 * Holds one bank account row with an id, bank name, account number, IFSC code and holder name. All
 * five are strings set once in the constructor; there are no setters, so a row does not change
 * after it is built.
 */
package sona2.enterprise.neww.demo.model;

public class BankDetaleMenu {
    private String id;
    private String bankname;
    private String accountnumber;
    private String ifsccode;
    private String acountholdername;

    /**
     * Values are stored as given without checks, so null or empty strings come back unchanged from
     * the getters.
     */
    public BankDetaleMenu(String id, String bankname, String accountnumber, String ifsccode, String acountholdername) {
        this.id = id;
        this.bankname = bankname;
        this.accountnumber = accountnumber;
        this.ifsccode = ifsccode;
        this.acountholdername = acountholdername;
    }

    public String getId() {
        return id;
    }

    public String getBankname() {
        return bankname;
    }

    public String getAccountnumber() {
        return accountnumber;
    }

    public String getIfsccode() {
        return ifsccode;
    }

    public String getAcountholdername() {
        return acountholdername;
    }
}
