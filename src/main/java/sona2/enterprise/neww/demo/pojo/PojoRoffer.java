/*
 * Gson model whose upper-case JSON keys are mapped by @SerializedName onto fields with a lowered
 * first letter. The Java names can change without touching the wire format, but the annotation
 * strings cannot. Every field also carries @Expose, which only matters when Gson is built to
 * exclude fields without it.
 */
package sona2.enterprise.neww.demo.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PojoRoffer {

        @SerializedName("ERROR")
        @Expose
        private String eRROR;
        @SerializedName("STATUS")
        @Expose
        private String sTATUS;
        @SerializedName("MOBILENO")
        @Expose
        private String mOBILENO;
        @SerializedName("RDATA")
        @Expose
        private ArrayList<RDATum> rDATA = null;
        @SerializedName("MESSAGE")
        @Expose
        private String mESSAGE;

        public String getERROR() {
        return eRROR;
    }

        public void setERROR(String eRROR) {
        this.eRROR = eRROR;
    }

        public String getSTATUS() {
        return sTATUS;
    }

        public void setSTATUS(String sTATUS) {
        this.sTATUS = sTATUS;
    }

        public String getMOBILENO() {
        return mOBILENO;
    }

        public void setMOBILENO(String mOBILENO) {
        this.mOBILENO = mOBILENO;
    }

        public ArrayList<RDATum> getRDATA() {
        return rDATA;
    }

        public void setRDATA(ArrayList<RDATum> rDATA) {
        this.rDATA = rDATA;
    }

        public String getMESSAGE() {
        return mESSAGE;
    }

        public void setMESSAGE(String mESSAGE) {
        this.mESSAGE = mESSAGE;
    }

}
