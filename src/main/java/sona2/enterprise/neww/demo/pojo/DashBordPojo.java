/*
 * Reply body for the dashboard: an ERROR code and a MESSAGE, then the commission, opening and
 * closing balance, a notification text and a top-up amount. It ends with a TodayData list. Every
 * amount is a string, so anything that displays or compares one must parse it first.
 */
package sona2.enterprise.neww.demo.pojo;

import java.util.List;

public class DashBordPojo {
    private String ERROR;
    private String MESSAGE;
    private String Commission;
    private String OpeningBalance;
    private String ClosingBalance;
    private String Notification;
    private String TopUpAmount;
    private List<TodayDataBean> TodayData;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public String getCommission() {
        return Commission;
    }

    public String getOpeningBalance() {
        return OpeningBalance;
    }

    public String getClosingBalance() {
        return ClosingBalance;
    }

    public String getNotification() {
        return Notification;
    }

    public String getTopUpAmount() {
        return TopUpAmount;
    }

    public List<TodayDataBean> getTodayData() {
        return TodayData;
    }

    /**
     * Each TodayData entry pairs a status string with an amount string, one entry for each status
     * the reply lists.
     */
    public static class TodayDataBean {
        private String Status;
        private String Amt;

        public String getStatus() {
            return Status;
        }

        public String getAmt() {
            return Amt;
        }
    }
}
