/*
 * Holds a parsed response: an error string, a message and one DATA record of subscriber and
 * account details, all kept as strings and read back only through getters. Gson matches
 * un-annotated fields to keys by their exact, case-sensitive names, so "error", "Message" and
 * "DATA" must stay spelled as the keys are.
 */
package sona2.enterprise.neww.demo.pojo;

import com.google.gson.annotations.SerializedName;

public class InfoDthPojo {
    private String error;
    private String Message;
    private DATABean DATA;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return Message;
    }

    public DATABean getDATA() {
        return DATA;
    }

    public static class DATABean {
        private String VC;
        private String Name;
        private String Rmn;
        private String Balance;
        private String Monthly;
        /**
         * Gson reads these two fields from keys that contain spaces, so the Java names can change
         * but the annotation strings cannot.
         */
        @SerializedName("Next Recharge Date")
        private String nextRechargeDate;
        private String Address;
        private String City;
        private String District;
        private String State;
        @SerializedName("PIN Code")
        private String pinCode;

        public String getVC() {
            return VC;
        }

        public String getName() {
            return Name;
        }

        public String getRmn() {
            return Rmn;
        }

        public String getBalance() {
            return Balance;
        }

        public String getMonthly() {
            return Monthly;
        }

        public String getNextRechargeDate() {
            return nextRechargeDate;
        }

        public String getAddress() {
            return Address;
        }

        public String getCity() {
            return City;
        }

        public String getDistrict() {
            return District;
        }

        public String getState() {
            return State;
        }

        public String getPinCode() {
            return pinCode;
        }
    }
}
