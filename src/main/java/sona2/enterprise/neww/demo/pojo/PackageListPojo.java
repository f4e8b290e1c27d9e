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
        private String _$PackageID254;
        @SerializedName("Package Name")
        private String _$PackageName312;

        public String get_$PackageID254() {
            return _$PackageID254;
        }

        public String get_$PackageName312() {
            return _$PackageName312;
        }
    }
}
