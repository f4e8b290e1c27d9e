/*
 * Gson model for one list entry of five strings, with the price and commission values kept as text
 * rather than numbers. The @SerializedName strings match the camel-case and lower-case keys
 * exactly.
 */
package sona2.enterprise.neww.demo.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RDATum {

    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("commissionUnit")
    @Expose
    private String commissionUnit;
    @SerializedName("ofrtext")
    @Expose
    private String ofrtext;
    @SerializedName("logdesc")
    @Expose
    private String logdesc;
    /**
     * Kept as a String like price, so any arithmetic needs a parse by the caller. That caller must
     * also handle null when the key is absent, and a NumberFormatException when the text is not
     * numeric.
     */
    @SerializedName("commissionAmount")
    @Expose
    private String commissionAmount;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCommissionUnit() {
        return commissionUnit;
    }

    public void setCommissionUnit(String commissionUnit) {
        this.commissionUnit = commissionUnit;
    }

    public String getOfrtext() {
        return ofrtext;
    }

    public void setOfrtext(String ofrtext) {
        this.ofrtext = ofrtext;
    }

    public String getLogdesc() {
        return logdesc;
    }

    public void setLogdesc(String logdesc) {
        this.logdesc = logdesc;
    }

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(String commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

}
