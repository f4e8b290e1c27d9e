/*
 * Gson model that groups eight lists under separate JSON keys, and each list is left null when its
 * key is missing from the input. The class is Serializable, so Java serialization writes every
 * non-null list and its elements. Writing fails with NotSerializableException if any element type
 * is not itself serializable.
 */
package sona2.enterprise.neww.demo.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RDATA implements Serializable {

    @SerializedName("FULLTT")
    @Expose
    private ArrayList<FULLTT> fULLTT = null;
    @SerializedName("TOPUP")
    @Expose
    private ArrayList<TOPUP> tOPUP = null;
    @SerializedName("3G/4G")
    @Expose
    private ArrayList<_3G4G> _3G4G = null;
    /**
     * The key has a space in it, so the annotation string must keep that space exactly; removing
     * it would leave this list null after parsing.
     */
    @SerializedName("RATE CUTTER")
    @Expose
    private ArrayList<RATECUTTER> rATECUTTER = null;
    @SerializedName("SMS")
    @Expose
    private ArrayList<SM> sMS = null;
    @SerializedName("Romaing")
    @Expose
    private ArrayList<Romaing> romaing = null;
    @SerializedName("COMBO")
    @Expose
    private ArrayList<COMBO> cOMBO = null;
    @SerializedName("FRC")
    @Expose
    private ArrayList<FRC> fRC = null;



    public ArrayList<FULLTT> getFULLTT() {
        return fULLTT;
    }

    public void setFULLTT(ArrayList<FULLTT> fULLTT) {
        this.fULLTT = fULLTT;
    }

    public ArrayList<TOPUP> getTOPUP() {
        return tOPUP;
    }

    public void setTOPUP(ArrayList<TOPUP> tOPUP) {
        this.tOPUP = tOPUP;
    }

    public ArrayList<_3G4G> get3G4G() {
        return _3G4G;
    }

    public void set3G4G(ArrayList<_3G4G> _3G4G) {
        this._3G4G = _3G4G;
    }

    public ArrayList<RATECUTTER> getRATECUTTER() {
        return rATECUTTER;
    }

    public void setRATECUTTER(ArrayList<RATECUTTER> rATECUTTER) {
        this.rATECUTTER = rATECUTTER;
    }

    public ArrayList<SM> getSMS() {
        return sMS;
    }

    public void setSMS(ArrayList<SM> sMS) {
        this.sMS = sMS;
    }

    public ArrayList<Romaing> getRomaing() {
        return romaing;
    }

    public void setRomaing(ArrayList<Romaing> romaing) {
        this.romaing = romaing;
    }

    public ArrayList<COMBO> getCOMBO() {
        return cOMBO;
    }

    public void setCOMBO(ArrayList<COMBO> cOMBO) {
        this.cOMBO = cOMBO;
    }

    public ArrayList<FRC> getFRC() {
        return fRC;
    }

    public void setFRC(ArrayList<FRC> fRC) {
        this.fRC = fRC;
    }
}
