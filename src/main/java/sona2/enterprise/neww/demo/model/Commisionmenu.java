/*
 * Holds one commission row with the commission value, operator name, operator type and margin type
 * as strings, set once in the constructor and read only through getters.
 */
package sona2.enterprise.neww.demo.model;

public class Commisionmenu {
    private String commiion;
    private String opname;
    private String optype;
    private String marjintype;

    /**
     * Arguments bind by position, and all of them are strings, so swapping two compiles without
     * error.
     */
    public Commisionmenu(String id, String commiion, String opname, String optype, String marjintype) {
        this.commiion = commiion;
        this.opname = opname;
        this.optype = optype;
        this.marjintype = marjintype;
    }

    public String getCommiion() {
        return commiion;
    }

    public String getOpname() {
        return opname;
    }

    public String getOptype() {
        return optype;
    }

    public String getMarjintype() {
        return marjintype;
    }
}
