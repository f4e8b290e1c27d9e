/*
 * Reply body for the about-us request: an ERROR code, a MESSAGE text and a Details list with the
 * company name, about text and logo for each entry. The fields have no setters, so whatever reads
 * the reply has to fill them by field name, case included.
 */
package sona2.enterprise.neww.demo.pojo;

import java.util.List;

public class AboutUsPojo {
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

    public static class DetailsBean {
        private String CompanyName;
        private String Aboutus;
        private String Logo;

        public String getCompanyName() {
            return CompanyName;
        }

        public String getAboutus() {
            return Aboutus;
        }

        public String getLogo() {
            return Logo;
        }
    }
}
