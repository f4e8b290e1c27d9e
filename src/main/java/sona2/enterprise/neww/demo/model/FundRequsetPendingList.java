package sona2.enterprise.neww.demo.model;

/**
 * Holds one pending fund request row: date, member type, bank, requester, amount, pay mode,
 * reference number, request id and agent id. All are strings fixed in the constructor with no
 * setters.
 */
public class FundRequsetPendingList {
    private String date;
    private String membertype;
    private String bank;
    private String by;
    private String ammount;
    private String paymode;
    private String refrencenumbe;
    private String requestid;
    private String agentid;

    /**
     * All arguments are strings bound by position. The request id and agent id, likely what an
     * approve or reject action needs to name the row, sit at the end of the list.
     */
    public FundRequsetPendingList(String date, String membertype, String bank, String by, String ammount, String paymode, String refrencenumbe, String status, String requestid, String agentid) {
        this.date = date;
        this.membertype = membertype;
        this.bank = bank;
        this.by = by;
        this.ammount = ammount;
        this.paymode = paymode;
        this.refrencenumbe = refrencenumbe;
        this.requestid = requestid;
        this.agentid = agentid;
    }

    public String getDate() {
        return date;
    }

    public String getMembertype() {
        return membertype;
    }

    public String getBank() {
        return bank;
    }

    public String getBy() {
        return by;
    }

    public String getAmmount() {
        return ammount;
    }

    public String getPaymode() {
        return paymode;
    }

    public String getRefrencenumbe() {
        return refrencenumbe;
    }

    public String getRequestid() {
        return requestid;
    }

    public String getAgentid() {
        return agentid;
    }
}
