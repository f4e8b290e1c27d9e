/*
 * Holds a response with an error string, a message and a REPORT list of packages, each an id and a
 * name. Gson fills the package fields from keys with spaces through @SerializedName; the other
 * fields use their exact field names as keys.
 */
package sona2.enterprise.neww.demo.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageListPojo {
    private String ERROR;
    private String MESSAGE;
    private List<REPORTBean> REPORT;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public List<REPORTBean> getREPORT() {
        return REPORT;
    }

    public static class REPORTBean {
        @SerializedName("Package ID")
        private String packageId;
        @SerializedName("Package Name")
        private String packageName;

        public String getPackageId() {
            return packageId;
        }

        public String getPackageName() {
            return packageName;
        }
    }
}
