/*
 * Gson model pairing an error string with a list of StateData read from the DATA key; the error
 * key is matched in lower case while DATA is matched in upper case.
 */
package sona2.enterprise.neww.demo.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PojoStateList {
    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("DATA")
    @Expose
    private ArrayList<StateData> dATA = null;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public ArrayList<StateData> getDATA() {
        return dATA;
    }

    public void setDATA(ArrayList<StateData> dATA) {
        this.dATA = dATA;
    }
}
