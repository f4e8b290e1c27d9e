/*
 * Reply body for the contact details: an ERROR code, a MESSAGE and a Details list. Each entry
 * holds the company name, a support id, a phone number, an office address, a hangout id and an
 * image string.
 */
package sona2.enterprise.neww.demo.pojo;

import java.util.List;

public class ContactPojo {
    private String ERROR;
    private String MESSAGE;
    private List<DetailsBean> Details;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public List<DetailsBean> getDetails() {
        return Details;
    }

    /**
     * Every contact value is a plain string, including the phone number, so any leading zeros or
     * country codes stay exactly as sent.
     */
    public static class DetailsBean {
        private String CompanyName;
        private String SupportId;
        private String Phon;
        private String OfficeAddress;
        private String HangoutId;
        private String Image;

        public String getCompanyName() {
            return CompanyName;
        }

        public String getSupportId() {
            return SupportId;
        }

        public String getPhon() {
            return Phon;
        }

        public String getOfficeAddress() {
            return OfficeAddress;
        }

        public String getHangoutId() {
            return HangoutId;
        }

        public String getImage() {
            return Image;
        }
    }
}
