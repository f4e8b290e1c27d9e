/*
 * Holds one member row: id, name, email, phone number, user type, current balance and an active
 * flag. The flag is kept as a string, not a boolean, so callers compare its text.
 */
package sona2.enterprise.neww.demo.model;

public class Userlistmenu {
    private String id;
    private String name;
    private String emaile;
    private String phonnumber;
    private String usertype;
    private String currentbalnce;
    private String active;

    /**
     * The order is id, name, email, phone, user type, balance, active, and since every value is a
     * string a mistake in that order is not caught at compile time.
     */
    public Userlistmenu(String id, String name, String emaile, String phonnumber, String usertype, String currentbalnce, String active) {
        this.id = id;
        this.name = name;
        this.emaile = emaile;
        this.phonnumber = phonnumber;
        this.usertype = usertype;
        this.currentbalnce = currentbalnce;
        this.active = active;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmaile() {
        return emaile;
    }

    public String getPhonnumber() {
        return phonnumber;
    }

    public String getUsertype() {
        return usertype;
    }

    public String getCurrentbalnce() {
        return currentbalnce;
    }

    public String getActive() {
        return active;
    }
}
