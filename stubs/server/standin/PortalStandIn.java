/*
 * Serves JSON answers for the portal and plan services on a loopback HttpServer. The constructor
 * loads seed.json, dates undated seeded rows by their ago days and rebuilds each member's ledger
 * backwards from the current balance. handle names the service by the last path segment, answers
 * 500 for names in failing, draws a circle for .png paths, and otherwise merges query and form
 * body (body keys win) and calls plan or portal under the instance lock. portal answers login-free
 * calls and passes the rest to session once Tokenid maps to a member; balances change only through
 * book, which adds a ledger row.
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Stands in for the company's web service (http://portal.example/App/webservice/) and the plan API
 * (http://planapi.in/api/Mobile/), neither of which can be had here. It answers as an HTTP proxy on loopback
 * (http.proxyHost/http.proxyPort), keeps state loaded from seed.json beside it, and computes every answer from that
 * state and the request. Texts "sent by SMS" are printed as "SMS to mobile: text" and kept for lastSms.
 */
public class PortalStandIn {
    public static class Member { public int id, upline, pkg; public String mobile, name, email, password, pin, dob, type; public double balance; public boolean active; }
    public static class Pack { public int id, owner; public String name, type; public Map<String, Double> rates = new LinkedHashMap<>(); }
    public static class Operator { public String code, name, mode, img, color; }
    public static class Row { public int id, member, ago; public String date; }
    public static class Recharge extends Row { public String txn, number, op, status, medium, opId, circle; public double amount; }
    public static class Ledger extends Row { public String type; public double open, credit, debit, close; }
    public static class Transfer extends Row { public int from, to; public String kind, mode; public double amount, balance; }
    public static class WalletRequest extends Row { public int from, to; public String toType, mode, bank, ref, status, response; public double amount; }
    public static class Bank { public int id, owner; public String name, account, ifsc, holder; }
    public static class Complaint extends Row { public int recharge; public String remark, status, reply; }
    public static class Feedback extends Row { public String title, message; }
    public static class Plan { public String op, circle, group, rs, desc, validity; }
    public static class Roffer { public String number, op, price, desc; }
    public static class Dth { public String op, vc, rmn, name, balance, monthly, address, city, district, state, pin; public int next; }
    public static class Data {
        public List<Member> members; public List<Pack> packages; public List<Operator> operators; public List<Recharge> recharges;
        public List<Ledger> ledger; public List<Transfer> transfers; public List<WalletRequest> walletRequests; public List<Bank> banks;
        public List<Complaint> complaints; public List<Feedback> feedback; public Map<String, String> company, planApi; public String news;
        public List<Map<String, String>> states; public List<Plan> plans; public List<Roffer> roffers; public List<Dth> dth;
    }

    static final Gson GSON = new Gson();
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("M/d/yyyy h:mm:ss a", Locale.US), DAY = DateTimeFormatter.ofPattern("M/d/yyyy");
    static final String[] PLAN_GROUPS = {"FULLTT", "TOPUP", "3G/4G", "RATE CUTTER", "SMS", "Romaing", "COMBO", "FRC"};
    public final Data data;
    private final HttpServer http;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>(), sms = new HashMap<>();
    private final Random random = new Random();
    /** Services (by last path segment) that a test makes answer HTTP 500 with no JSON body. */
    public final Set<String> failing = ConcurrentHashMap.newKeySet();
    private int seq = 1000;

    public static PortalStandIn start(int port) {
        try {
            return new PortalStandIn(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] a) {
        PortalStandIn s = start(a.length > 0 ? Integer.parseInt(a[0]) : 8089);
        System.out.println("PortalStandIn serving on 127.0.0.1:" + s.port() + " (use it as HTTP proxy)");
    }

    private PortalStandIn(int port) throws IOException {
        try (Reader r = new InputStreamReader(PortalStandIn.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(r, Data.class);
        }
        LocalDateTime now = LocalDateTime.now();
        for (List<? extends Row> l : Arrays.asList(data.recharges, data.ledger, data.transfers, data.walletRequests, data.complaints, data.feedback)) {
            l.sort((x, y) -> y.ago - x.ago);
            for (Row row : l) {
                if (row.id == 0) row.id = seq++;
                if (row.date == null) row.date = now.minusDays(row.ago).format(STAMP);
            }
        }
        for (Recharge r : data.recharges) named(r);
        for (Bank b : data.banks) b.id = seq++;
        for (Member m : data.members) {
            double close = m.balance;
            for (int i = data.ledger.size() - 1; i >= 0; i--) {
                Ledger l = data.ledger.get(i);
                if (l.member != m.id) continue;
                l.close = close;
                close = l.open = close - l.credit + l.debit;
            }
        }
        for (Transfer t : data.transfers) t.balance = member(t.to).balance;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public synchronized String lastSms(String mobile) { return sms.get(mobile); }

    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    public synchronized Member member(String mobile) {
        for (Member m : data.members) if (m.mobile.equals(mobile)) return m;
        return null;
    }

    Member member(int id) {
        for (Member m : data.members) if (m.id == id) return m;
        return null;
    }

    private void handle(HttpExchange x) throws IOException {
        URI u = x.getRequestURI();
        String path = u.getPath(), name = path.substring(path.lastIndexOf('/') + 1), type = "application/json; charset=utf-8";
        byte[] body;
        int code = 200;
        try {
            if (failing.contains(name)) {
                code = 500;
                body = ("Server error in " + name).getBytes(StandardCharsets.UTF_8);
            } else if (name.endsWith(".png")) {
                body = png(path);
                type = "image/png";
            } else {
                Map<String, String> q = form(u.getRawQuery());
                q.putAll(form(new String(readAll(x.getRequestBody()), StandardCharsets.UTF_8)));
                Object r;
                synchronized (this) {
                    r = path.contains("/api/Mobile/") ? plan(name, q) : path.contains("/webservice/") ? portal(name, q) : null;
                }
                if (r == null) {
                    code = 404;
                    r = reply("1", "No such service: " + path);
                }
                body = GSON.toJson(r).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length);
        x.getResponseBody().write(body);
        x.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) o.write(b, 0, n);
        return o.toByteArray();
    }

    static Map<String, String> form(String s) throws UnsupportedEncodingException {
        Map<String, String> m = new HashMap<>();
        if (s != null && !s.isEmpty()) for (String p : s.split("&")) {
            int i = p.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? p : p.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private byte[] png(String path) throws IOException {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        String c = "#9E9E9E";
        for (Operator o : data.operators) if (o.img != null && o.img.replace("~", "").equals(path)) c = o.color;
        BufferedImage im = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = im.createGraphics();
        g.setColor(Color.decode(c));
        g.fillOval(8, 8, 80, 80);
        g.dispose();
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(im, "png", o);
        return o.toByteArray();
    }

    private Object plan(String name, Map<String, String> q) {
        if (name.equals("PlanCircleCode")) return m("error", "0", "DATA", data.states);
        boolean auth = data.planApi.get("member").equals(q.get("apimember_id")) && data.planApi.get("password").equals(q.get("api_password"));
        if (name.equals("Operatorplan")) {
            if (!auth) return m("ERROR", "1", "STATUS", "0", "MESSAGE", "Invalid API member id or password");
            Map<String, List<Object>> groups = new LinkedHashMap<>();
            for (String g : PLAN_GROUPS) groups.put(g, new ArrayList<>());
            boolean any = false;
            for (Plan p : data.plans)
                if (p.op.equals(q.get("operatorcode")) && (p.circle == null || p.circle.equals(q.get("cricle")))) {
                    groups.get(p.group).add(m("rs", p.rs, "desc", p.desc, "validity", p.validity));
                    any = true;
                }
            return m("ERROR", "0", "STATUS", "1", "MESSAGE", any ? "Success" : "Plans not found", "RDATA", any ? groups : null);
        }
        if (name.equals("DTHINFOCheck")) {
            if (!auth) return m("error", "1", "Message", "Invalid API member id or password");
            String no = q.get("mobile_no");
            for (Dth d : data.dth)
                if (d.op.equals(q.get("Opcode")) && (d.vc.equals(no) || d.rmn.equals(no)))
                    return m("error", "0", "Message", "Success", "DATA", m("VC", d.vc, "Name", d.name, "Rmn", d.rmn, "Balance", d.balance,
                            "Monthly", d.monthly, "Next Recharge Date", LocalDate.now().plusDays(d.next).format(DAY), "Address", d.address,
                            "City", d.city, "District", d.district, "State", d.state, "PIN Code", d.pin));
            return m("error", "1", "Message", "No customer found for " + no);
        }
        return null;
    }

    private Object portal(String name, Map<String, String> q) {
        String mobile = q.containsKey("Mobileno") ? q.get("Mobileno") : q.get("Name");
        Member who = mobile == null ? null : member(mobile);
        switch (name) {
            case "Login":
                if (who == null || !who.password.equals(q.get("Pass"))) return no("Invalid mobile number or password");
                if (!who.active) return no("Your account is not active");
                sendOtp(who.mobile, "login");
                return ok("OTP sent to your registered mobile number");
            case "OTPVerfy": {
                if (who == null || q.get("otp") == null || !q.get("otp").equals(otps.get(who.mobile))) return no("Invalid OTP");
                otps.remove(who.mobile);
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, who.id);
                Map<String, Object> r = ok("Login Successfully");
                r.putAll(m("Token", token, "USERTYPE", who.type, "USERNAME", who.name));
                return r;
            }
            case "ForgotPass":
                if (who == null) return no("Mobile number is not registered");
                sendSms(who.mobile, "Your password is " + who.password);
                return ok("Password sent to your registered mobile number");
            case "OTPRequest":
                if (mobile == null || !mobile.matches("\\d{10}")) return no("Please enter a valid mobile number");
                if (who != null) return no("Mobile number already registered");
                sendOtp(mobile, "sign up");
                return ok("OTP sent to " + mobile);
            case "RegisterUser": {
                if (who != null) return no("Mobile number already registered");
                if (q.get("OTP") == null || !q.get("OTP").equals(otps.get(mobile))) return no("Invalid OTP");
                otps.remove(mobile);
                Member up = null;
                for (Member d : data.members) if (up == null && d.type.equals("Distributor")) up = d;
                int pkg = 0;
                for (Pack p : data.packages) if (pkg == 0 && p.owner == up.id && p.type.equals("4")) pkg = p.id;
                Member n = newMember(mobile, q.get("Name"), q.get("Email"), q.get("Password"), q.get("DOB"), "Retailer", up.id, pkg);
                n.active = true;
                sendSms(mobile, "Welcome " + n.name + ", your transaction PIN is " + n.pin);
                Map<String, Object> r = ok("Register Successfully !");
                r.putAll(m("MOBILENUMBER", n.mobile, "EMAIL", n.email, "USERNAME", n.name, "DOB", n.dob));
                return r;
            }
            case "AboutUs": {
                Map<String, Object> r = ok("Success");
                r.put("Details", Collections.singletonList(m("CompanyName", data.company.get("name"), "Aboutus", data.company.get("about"), "Logo", data.company.get("logo"))));
                return r;
            }
            case "Contact": {
                Map<String, String> c = data.company;
                Map<String, Object> r = ok("Success");
                r.put("Details", Collections.singletonList(m("CompanyName", c.get("name"), "SupportId", c.get("support"), "Phon", c.get("phone"),
                        "OfficeAddress", c.get("address"), "HangoutId", c.get("hangout"), "Image", c.get("image"))));
                return r;
            }
            case "RofferCheck": {
                List<Object> rows = new ArrayList<>();
                for (Roffer o : data.roffers)
                    if (o.op.equals(q.get("opcode")) && (o.number == null || o.number.equals(q.get("mobileno"))))
                        rows.add(m("price", o.price, "ofrtext", o.desc, "logdesc", o.desc));
                if (rows.isEmpty()) return m("ERROR", "1", "STATUS", "0", "MESSAGE", "No offer found for this number");
                return m("ERROR", "0", "STATUS", "1", "MOBILENO", q.get("mobileno"), "MESSAGE", "Success", "RDATA", rows);
            }
        }
        Integer id = tokens.get(q.get("Tokenid"));
        Member me = id == null ? null : member(id);
        return me == null ? reply("9", "Your session has expired, please login again") : session(name, q, me, who);
    }

    private Object session(String name, Map<String, String> q, Member me, Member who) {
        List<Object> rows = new ArrayList<>();
        double amt = amount(q.containsKey("Amount") ? q.get("Amount") : String.valueOf(q.get("RCAmount")));
        switch (name) {
            case "DashboardHome": {
                double net = 0, commission = 0, topup = 0;
                for (Ledger l : data.ledger)
                    if (l.member == me.id && today(l)) {
                        net += l.credit - l.debit;
                        if (l.type.equals("Commission")) commission += l.credit;
                        if (l.type.equals("Fund Received")) topup += l.credit;
                    }
                Map<String, Double> sums = new LinkedHashMap<>();
                for (String st : new String[]{"SUCCESS", "FAILED", "PENDING", "REFUNDED"}) sums.put(st, 0.0);
                for (Recharge r : data.recharges) if (r.member == me.id && today(r)) sums.merge(r.status, r.amount, Double::sum);
                for (Map.Entry<String, Double> e : sums.entrySet()) rows.add(m("Status", e.getKey(), "Amt", f(e.getValue())));
                Map<String, Object> r = ok("Success");
                r.putAll(m("Commission", f(commission), "OpeningBalance", f(me.balance - net), "ClosingBalance", f(me.balance),
                        "Notification", data.news, "TopUpAmount", f(topup), "TodayData", rows));
                return r;
            }
            case "Operator":
                for (Operator o : data.operators)
                    if (o.mode.equalsIgnoreCase(String.valueOf(q.get("mode")))) rows.add(m("Opcodenew", o.code, "Operatorname", o.name, "Operator_img", o.img));
                return list("Operator", rows);
            case "RechargeCall": {
                Operator o = operator(String.valueOf(q.get("Operatorcode")));
                if (!me.pin.equals(q.get("Pin"))) return no("Invalid PIN");
                if (o == null) return no("Invalid operator");
                String number = String.valueOf(q.get("Rechargenumber")).trim();
                if (number.isEmpty() || amt <= 0) return no("Invalid number or amount");
                if (me.balance < amt) return m("ERROR", "1", "STATUS", "FAILED", "MESSAGE", "insufficient Balance!", "WBalance", f(me.balance));
                book(me, "Recharge", 0, amt);
                Pack p = pack(me.pkg);
                Double rate = p == null ? null : p.rates.get(o.code);
                if (rate != null && rate > 0) book(me, "Commission", Math.round(amt * rate) / 100.0, 0);
                Recharge r = stamp(new Recharge(), me.id);
                r.number = number;
                r.op = o.code;
                r.amount = amt;
                r.status = "SUCCESS";
                r.circle = q.get("Crcle");
                named(r);
                data.recharges.add(r);
                return m("ERROR", "0", "STATUS", "SUCCESS", "MESSAGE", "Recharge of \u20B9" + f(amt) + " to " + number + " successful (" + r.txn + ")", "WBalance", f(me.balance));
            }
            case "RechargeReport": {
                String status = q.get("status"), number = q.containsKey("MobileNo") ? q.get("MobileNo") : q.get("Mobileno");
                if (status != null) status = status.equalsIgnoreCase("Refund") ? "REFUNDED" : status.equalsIgnoreCase("Processing") ? "PENDING" : status.toUpperCase(Locale.US);
                LocalDate from = null, to = null;
                if (q.containsKey("Formdate")) {
                    try {
                        from = day(q.get("Formdate"));
                        to = day(q.get("todate"));
                    } catch (RuntimeException e) {
                        return no("Invalid date");
                    }
                }
                for (Recharge r : newest(data.recharges, me.id))
                    if ((status == null || r.status.equals(status)) && (number == null || number.trim().isEmpty() || r.number.contains(number.trim()))
                            && (from == null || !day(r.date).isBefore(from) && !day(r.date).isAfter(to)))
                        rows.add(m("Date", r.date, "TranscationID", r.txn, "MobileNO", r.number, "RechargeID", r.id, "OrignalOperatorId", r.opId,
                                "Operator", operator(r.op).name, "Amount", f(r.amount), "Status", r.status, "Medium", r.medium));
                return list("REPORT", from == null ? page(rows, q) : rows);
            }
            case "TransactionReport":
                for (Ledger l : newest(data.ledger, me.id))
                    rows.add(m("Date", l.date, "TranscationID", l.id, "OpneningBalance", f(l.open), "CreditAmount", f(l.credit),
                            "DebitAmount", f(l.debit), "ClosingAmount", f(l.close), "Type", l.type));
                return list("REPORT", page(rows, q));
            case "FeedBackDetail": {
                if (String.valueOf(q.get("Message")).trim().isEmpty()) return no("Please enter your feedback");
                Feedback fb = stamp(new Feedback(), me.id);
                fb.title = q.get("Feedbacktitle");
                fb.message = q.get("Message");
                data.feedback.add(fb);
                return ok("Thank you for your feedback");
            }
            case "Commission": {
                Pack p = pack(me.pkg);
                if (p != null) for (Map.Entry<String, Double> e : p.rates.entrySet()) {
                    Operator o = operator(e.getKey());
                    rows.add(m("Operatorname", o.name, "Type", o.mode, "Margintype", "Percent", "Packcomm_comm", f(e.getValue())));
                }
                return list("Commissionlist", rows);
            }
            case "Userprofile": {
                Map<String, Object> r = ok("Success");
                r.putAll(m("USERID", String.valueOf(me.id), "MOBILENUMBER", me.mobile, "USERNAME", me.name, "EMAIL", me.email, "USERTYPE", me.type,
                        "WBalance", f(me.balance), "News", data.news, "DOB", me.dob));
                return r;
            }
            case "UpdateUserprofile": {
                String n = String.valueOf(q.get("UserName")).trim();
                if (n.isEmpty() || n.equals("null")) return no("Please enter your name");
                me.name = n;
                Map<String, Object> r = ok("Profile updated successfully");
                r.put("USERNAME", n);
                return r;
            }
            case "Changepassword": {
                String p = q.get("Newpass");
                if (p == null || p.trim().isEmpty()) return no("Please enter a new password");
                me.password = p;
                return ok("Password changed successfully");
            }
            case "ChangePin": {
                String p = String.valueOf(q.get("Newpin"));
                if (!me.pin.equals(q.get("oldpin"))) return no("Old PIN is wrong");
                if (!p.matches("\\d{5}")) return no("PIN must be 5 digits");
                me.pin = p;
                sendSms(me.mobile, "Your new transaction PIN is " + p);
                return ok("PIN changed successfully");
            }
            case "newWalletTopup":
            case "newWalletTopupdebit": {
                boolean credit = name.equals("newWalletTopup");
                Member d = downline(me, q.get("Agent_id"));
                if (d == null) return no("Please select a member of your own downline");
                if (amt <= 0) return no("Please enter a valid amount");
                Member payer = credit ? me : d, payee = credit ? d : me;
                if (payer.balance < amt) return ok("insufficient Balance!");
                book(payer, credit ? "Fund Transfer" : "Fund Debited", 0, amt);
                book(payee, credit ? "Fund Received" : "Fund Recovered", amt, 0);
                Transfer t = stamp(new Transfer(), me.id);
                t.from = me.id;
                t.to = d.id;
                t.kind = credit ? "CREDIT" : "DEBIT";
                t.mode = q.get("transfertype");
                t.amount = amt;
                t.balance = d.balance;
                data.transfers.add(t);
                return ok("\u20B9" + f(amt) + (credit ? " credited to " : " debited from ") + d.name);
            }
            case "CreditList":
            case "DebitList": {
                String kind = name.equals("CreditList") ? "CREDIT" : "DEBIT";
                for (int i = data.transfers.size() - 1; i >= 0; i--) {
                    Transfer t = data.transfers.get(i);
                    Member d = member(t.to);
                    if (t.from == me.id && t.kind.equals(kind))
                        rows.add(m("UserName", d.name, "Txn_Date", t.date, "Status", "SUCCESS", "Mobile_No", d.mobile, "Amount", f(t.amount), "Txn_Type", t.mode, "Balance", f(t.balance)));
                }
                return list(kind + "LIST", rows);
            }
            case "MEMBERLIST":
                for (Member d : data.members)
                    if (d.upline == me.id)
                        rows.add(m("agent_id", d.id, "agent_name", d.name, "agent_addressresi", "", "agent_regmobile", d.mobile, "agent_email", d.email,
                                "Balance", (long) Math.floor(d.balance), "Type", d.type, "agent_status", d.active ? "1" : "0"));
                return list("MEMBERLIST", rows);
            case "PackageList":
                for (Pack p : data.packages) if (p.owner == me.id) rows.add(m("Package ID", String.valueOf(p.id), "Package Name", p.name));
                return list("REPORT", rows);
            case "AddPackage": {
                String type = String.valueOf(q.get("PackageType")), n = String.valueOf(q.get("PackageName")).trim();
                if (n.isEmpty() || !type.matches("[34]")) return no("Please enter a package name and type");
                if (me.type.equals("Retailer") || me.type.equals("Distributor") && type.equals("3")) return no("You cannot add this package type");
                Pack p = new Pack();
                p.id = seq++;
                p.owner = me.id;
                p.name = n;
                p.type = type;
                for (Pack o : data.packages) if (p.rates.isEmpty() && o.type.equals(type)) p.rates.putAll(o.rates);
                data.packages.add(p);
                return ok("Package added successfully");
            }
            case "Addmember": {
                Pack p = pack(num(q.get("PackageId"), -1));
                if (mobile(q) == null) return no("Please enter a valid mobile number");
                if (who != null) return no("Mobile number already registered");
                if (p == null || p.owner != me.id) return no("Please select a package");
                Member n = newMember(q.get("Mobileno"), q.get("Name"), q.get("Email"), q.get("Password"), "", p.type.equals("3") ? "Distributor" : "Retailer", me.id, p.id);
                sendOtp(n.mobile, "activation");
                return ok("Register Successfully !");
            }
            case "Addmemberotpsend":
                if (who == null || who.upline != me.id) return no("Member not found");
                if (who.active) return no("Member is already active");
                sendOtp(who.mobile, "activation");
                return ok("OTP sent to " + who.mobile);
            case "AddmemberActivecheck":
                if (who == null || who.upline != me.id) return no("Member not found");
                if (q.get("otp") == null || !q.get("otp").equals(otps.get(who.mobile))) return no("Invalid OTP");
                otps.remove(who.mobile);
                who.active = true;
                sendSms(who.mobile, "Your account is active. Your transaction PIN is " + who.pin);
                return ok("Member activated successfully");
            case "WalletRequst": {
                String to = String.valueOf(q.get("RequestTo"));
                Member up = member(me.upline);
                while (up != null && !up.type.equalsIgnoreCase(to)) up = member(up.upline);
                if (up == null && !to.equals("Admin")) return no("You have no " + to + " above you");
                if (amt <= 0) return no("Please enter a valid amount");
                WalletRequest w = stamp(new WalletRequest(), me.id);
                w.from = me.id;
                w.to = up == null ? 0 : up.id;
                w.toType = to;
                w.amount = amt;
                w.mode = q.get("Mode");
                w.bank = q.get("Bankid");
                w.ref = q.get("RefrenceNo");
                w.status = "PENDING";
                data.walletRequests.add(w);
                return ok("Payment request of \u20B9" + f(amt) + " sent to " + (up == null ? "Admin" : up.name));
            }
            case "WalletRequestTOme":
            case "FundRequestList": {
                boolean mine = name.equals("FundRequestList");
                for (int i = data.walletRequests.size() - 1; i >= 0; i--) {
                    WalletRequest w = data.walletRequests.get(i);
                    if (mine && w.from == me.id)
                        rows.add(m("Request_time", w.date, "ID", String.valueOf(w.id), "MemberType", w.toType, "Amount", f(w.amount), "Paymentmode", w.mode,
                                "Bank", w.bank, "Referenceno", w.ref, "Status_type", w.status));
                    else if (!mine && w.to == me.id)
                        rows.add(m("Request_Id", w.id, "Agent_ID", w.from, "AgentName", member(w.from).name, "Amount", (long) w.amount, "Payment_Mode", w.mode,
                                "Reference_No", w.ref, "Request_Time", w.date, "Response_Time", w.response, "Wallet_Status", w.status));
                }
                return list(mine ? "FUNDLIST" : "WALRQLISTFORME", rows);
            }
            case "WalletRequestUpdate": {
                WalletRequest w = null;
                for (WalletRequest x : data.walletRequests) if (String.valueOf(x.id).equals(q.get("WalletReqID")) && x.to == me.id) w = x;
                String st = String.valueOf(q.get("Status"));
                if (w == null || !w.status.equals("PENDING")) return no("No pending request with this id");
                if (st.equals("Accept")) {
                    if (me.balance < w.amount) return no("insufficient Balance!");
                    book(me, "Fund Transfer", 0, w.amount);
                    book(member(w.from), "Fund Received", w.amount, 0);
                    w.status = "APPROVE";
                } else if (st.equals("Reject")) w.status = "CANCEL";
                else return no("Unknown status " + st);
                w.response = now();
                return ok(w.status.equals("APPROVE") ? "Request approved and \u20B9" + f(w.amount) + " transferred" : "Request rejected");
            }
            case "BankDetails":
                for (Bank b : data.banks)
                    if (b.owner == me.id) rows.add(m("Bankid", String.valueOf(b.id), "Bank_name", b.name, "Holder_name", b.holder, "IFSC", b.ifsc, "Account_id", b.account));
                return list("BANKLIST", rows);
            case "ADDBANK":
            case "UpdateBank": {
                Bank b = null;
                if (name.equals("UpdateBank")) {
                    for (Bank x : data.banks) if (String.valueOf(x.id).equals(q.get("id")) && x.owner == me.id) b = x;
                    if (b == null) return no("Bank not found");
                }
                String[] v = {q.get("BankName"), q.get("AccountNumber"), q.get("IFSC"), q.get("AccountHolderName")};
                for (String s : v) if (s == null || s.trim().isEmpty()) return no("Please fill all bank details");
                if (b == null) {
                    b = new Bank();
                    b.id = seq++;
                    b.owner = me.id;
                    data.banks.add(b);
                }
                b.name = v[0];
                b.account = v[1];
                b.ifsc = v[2];
                b.holder = v[3];
                if (name.equals("ADDBANK")) return ok("Bank added successfully");
                Map<String, Object> r = ok("Bank updated successfully");
                r.putAll(m("BankName", b.name, "AccountNumber", b.account, "IFSC", b.ifsc, "AccountHolderName", b.holder));
                return r;
            }
            case "deletebank":
                for (Bank b : data.banks)
                    if (String.valueOf(b.id).equals(q.get("id")) && b.owner == me.id) {
                        data.banks.remove(b);
                        return ok("Bank deleted successfully");
                    }
                return no("Bank not found");
            case "BookComplain": {
                Recharge r = null;
                for (Recharge x : data.recharges) if (x.member == me.id && x.txn.equals(q.get("Txnid"))) r = x;
                if (r == null) return no("No recharge with this transaction id");
                for (Complaint c : data.complaints) if (c.recharge == r.id) return no("Already complain done");
                Complaint c = stamp(new Complaint(), me.id);
                c.recharge = r.id;
                c.remark = q.get("Remark");
                c.status = "PENDING";
                c.reply = "";
                data.complaints.add(c);
                return ok("Complaint booked successfully");
            }
            case "ComplainList":
                for (Complaint c : newest(data.complaints, me.id)) {
                    Recharge r = null;
                    for (Recharge x : data.recharges) if (x.id == c.recharge) r = x;
                    rows.add(m("Date", c.date, "TransactionID", r.txn, "ComplainID", String.valueOf(c.id), "MobileNo", r.number, "Amount", f(r.amount),
                            "Remark", c.remark, "Status", r.status, "Massage", c.reply, "ComplainStatus", c.status));
                }
                return list("REPORT", page(rows, q));
        }
        return null;
    }

    static String mobile(Map<String, String> q) {
        String s = q.get("Mobileno");
        return s != null && s.matches("\\d{10}") ? s : null;
    }

    // ---- helpers ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> reply(String error, String message) {
        return m("ERROR", error, "STATUSCODE", error.equals("0") ? "1" : "3", "MESSAGE", message);
    }

    static Map<String, Object> ok(String message) { return reply("0", message); }

    static Map<String, Object> no(String message) { return reply("1", message); }

    static Map<String, Object> list(String key, List<?> rows) {
        if (rows.isEmpty()) return ok("No Record Availble");
        Map<String, Object> r = ok("Success");
        r.put(key, rows);
        return r;
    }

    static <T> List<T> page(List<T> l, Map<String, String> q) {
        int n = Math.max(1, num(q.get("PageNumber"), 1)), size = Math.max(1, num(q.get("PageSize"), 10));
        return l.subList(Math.min(l.size(), (n - 1) * size), Math.min(l.size(), n * size));
    }

    static int num(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    static double amount(String s) {
        try {
            double d = Double.parseDouble(s.trim());
            return d > 0 && !Double.isInfinite(d) ? Math.round(d * 100) / 100.0 : -1;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static String f(double d) {
        d = Math.round(d * 100) / 100.0;
        return d == Math.rint(d) ? String.valueOf((long) d) : String.format(Locale.US, "%.2f", d);
    }

    static String now() { return LocalDateTime.now().format(STAMP); }

    static LocalDate day(String s) { return LocalDate.parse(s.trim().split(" ")[0], DAY); }

    static boolean today(Row r) { return day(r.date).equals(LocalDate.now()); }

    static <T extends Row> List<T> newest(List<T> l, int member) {
        List<T> r = new ArrayList<>();
        for (T t : l) if (member == 0 || t.member == member) r.add(t);
        Collections.reverse(r);
        return r;
    }

    private String code(int digits) {
        return String.valueOf((int) Math.pow(10, digits - 1) + random.nextInt(9 * (int) Math.pow(10, digits - 1)));
    }

    private void sendSms(String mobile, String text) {
        System.out.println("SMS to " + mobile + ": " + text);
        sms.put(mobile, text);
    }

    private Operator operator(String code) {
        for (Operator o : data.operators) if (o.code.equals(code)) return o;
        return null;
    }

    private Pack pack(int id) {
        for (Pack p : data.packages) if (p.id == id) return p;
        return null;
    }

    private void named(Recharge r) {
        if (r.txn == null) r.txn = "TX" + (700000 + r.id);
        if (r.medium == null) r.medium = "App";
        if (r.opId == null) r.opId = "SUCCESS".equals(r.status) ? "OP" + (880000 + r.id) : "";
    }

    /** Gives a new row its id, member and time. */
    private <T extends Row> T stamp(T row, int member) {
        row.id = seq++;
        row.member = member;
        row.date = now();
        return row;
    }

    /** Keeps a new OTP for the mobile and sends it by SMS. */
    private void sendOtp(String mobile, String what) {
        otps.put(mobile, code(6));
        sendSms(mobile, "Your " + what + " OTP is " + otps.get(mobile));
    }

    /** Moves money on a member's wallet and writes the ledger row for it. */
    private void book(Member m, String type, double credit, double debit) {
        Ledger l = stamp(new Ledger(), m.id);
        l.type = type;
        l.open = m.balance;
        l.credit = credit;
        l.debit = debit;
        m.balance = Math.round((m.balance + credit - debit) * 100) / 100.0;
        l.close = m.balance;
        data.ledger.add(l);
    }

    private Member downline(Member me, String id) {
        Member m = member(num(id, -1));
        return m != null && m.upline == me.id ? m : null;
    }

    private Member newMember(String mobile, String name, String email, String password, String dob, String type, int upline, int pkg) {
        Member m = new Member();
        m.id = seq++;
        m.mobile = mobile;
        m.name = name;
        m.email = email;
        m.password = password;
        m.dob = dob == null ? "" : dob;
        m.type = type;
        m.upline = upline;
        m.pkg = pkg;
        m.pin = code(5);
        data.members.add(m);
        return m;
    }
}
