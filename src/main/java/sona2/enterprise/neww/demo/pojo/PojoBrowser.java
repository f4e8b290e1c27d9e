/*
 * Holds an error string, a message and one RDATA value, each read back through its getter.
 */
package sona2.enterprise.neww.demo.pojo;

public class PojoBrowser {
    private String ERROR;
    private String MESSAGE;
    private RDATA RDATA;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public RDATA getRDATA() {
        return RDATA;
    }
}
