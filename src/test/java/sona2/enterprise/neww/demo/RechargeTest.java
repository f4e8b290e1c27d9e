/*
 * Tests of the recharge flow: choosing an operator from Home, the PIN dialog and the balance it
 * lowers, how HTTP errors, refusals and a stopped server are shown, the plan, state and offer
 * screens that fill the amount in, each service's number rules, and PlansAdapter's choice of list.
 * Screens are reached either through the UI, chaining each started activity with next(), or built
 * directly after Operators.titlle_name is set. After the UI reports a result, the server's
 * recharges list and member balance are checked.
 */
package sona2.enterprise.neww.demo;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;
import sona2.enterprise.neww.demo.Adapters.PlansAdapter;
import sona2.enterprise.neww.demo.pojo.RDATum;
import sona2.enterprise.neww.demo.pojo.TOPUP;
import sona2.enterprise.neww.demo.pojo._3G4G;
import standin.PortalStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sona2.enterprise.neww.demo.HomeTest.*;

public class RechargeTest extends JobBase {
    /** Taps the operator at pos on the operators screen: the recharge screen it opens. */
    static Prepaid_Recharges screen(Operators o, int pos) {
        // Taps the card inside row pos; next() then returns the Prepaid_Recharges that the tap
        // started.
        tap(o.recyclerView, pos, R.id.operator_card);
        return next(o, Prepaid_Recharges.class);
    }

    /** The recharge screen as Operators leaves it for a service (for the rule tests). */
    static Prepaid_Recharges screen(String service) {
        // A static field, so it must be set before build(), and it stays set for later screens.
        Operators.titlle_name = service;
        return Robolectric.buildActivity(Prepaid_Recharges.class).setup().get();
    }

    static void fill(Prepaid_Recharges p, String number, String amount) {
        type(p, R.id.phone, number);
        type(p, R.id.amount, amount);
    }

    /** Signed in as the first Retailer: the first Prepaid operator's screen, the number typed. */
    Prepaid_Recharges prepaid() throws Exception {
        signIn("9000000003", "ret123");
        Prepaid_Recharges p = screen(operators(home(), 0), 0);
        fill(p, "9876543210", "");
        return p;
    }

    /** Fills the number and amount, swipes, and gives the PIN. */
    static void recharge(Prepaid_Recharges p, String number, String amount, String pin) {
        fill(p, number, amount);
        p.findViewById(R.id.swipe_button).performClick();
        // The swipe opens the PIN dialog, taken as the latest dialog. cus_name holds the PIN and
        // register_button submits it.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.cus_name)).setText(pin);
        d.findViewById(R.id.register_button).performClick();
    }

    @Test
    public void rechargeWithPinLowersTheBalanceTheDashboardShows() throws Exception {
        signIn("9000000003", "ret123");
        Home h = home();
        Prepaid_Recharges p = screen(operators(h, 0), 0);
        // 33333 is the PIN accepted here; another test has 12345 refused.
        recharge(p, "9811112222", "199", "33333");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Recharge of ₹199 to 9811112222 successful"));
        List<PortalStandIn.Recharge> all = server.data.recharges;
        PortalStandIn.Recharge r = all.get(all.size() - 1);
        // The first Prepaid operator is sent as op 2, and the amount is kept as a double, hence
        // 199.0.
        assertEquals("2 9811112222 199.0", r.op + " " + r.number + " " + r.amount);
        // The balance starts at 2500, as the failure test shows.
        assertEquals(2305.98, server.member("9000000003").balance, 0.001);
        ((BottomNavigationView) h.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_home);
        waitUntil(() -> Home.main_balance.getText().toString().equals("Bal ₹ 2305.98"));
    }

    @Test
    public void httpErrorsRefusalsAndLostConnectionsAreShown() throws Exception {
        signIn("9000000003", "ret123");
        Home h = home();
        // The operator list request fails. Operators must still close its progress dialog, with no
        // adapter set.
        server.failing.add("Operator");
        ((BottomNavigationView) h.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_recharge);
        idle();
        tap(rows(h.findViewById(R.id.frame_container), R.id.recycle), 0, R.id.recharge_item_layout);
        Operators o = next(h, Operators.class);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(o.recyclerView.getAdapter());
        server.failing.clear();
        Prepaid_Recharges p = screen(operators(h, 0), 0);
        // Each toast gives a different cause: the server's refusal for a wrong PIN, the HTTP
        // reason phrase when RechargeCall fails, and the app's timeout text once the server stops.
        assertEquals("Invalid PIN", toast(() -> recharge(p, "9811112222", "199", "12345")));
        server.failing.add("RechargeCall");
        assertEquals("Internal Server Error", toast(() -> recharge(p, "9811112222", "199", "33333")));
        server.stop();
        assertEquals("Connection Time OUT!", toast(() -> recharge(p, "9811112222", "199", "33333")));
        // None of the three attempts cleared the fields or changed the balance.
        assertEquals("9811112222 199", p.phone.getText() + " " + p.amount.getText());
        assertEquals(2500, server.member("9000000003").balance, 0);
    }

    @Test
    public void planAndOfferWaitsLastUntilTheAnswerAndEndWithTheirScreen() throws Exception {
        Prepaid_Recharges p = prepaid();
        p.findViewById(R.id.roffer).performClick();
        // The offer screen is built and torn down before its answer; no dialog may stay showing.
        Robolectric.buildActivity(RofferActivity.class, shadowOf(p).getNextStartedActivity()).setup().pause().stop().destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        p.findViewById(R.id.bplan).performClick();
        waitUntil(() -> p.statedialog != null && p.statedialog.isShowing());
        BrowserFrag b;
        // The test thread holds the server object's monitor while the plan screen starts and three
        // seconds of main-looper time pass. Its dialog must still be showing then; the answer is
        // awaited only after the block.
        synchronized (server) {
            p.listView.performItemClick(null, 2, 2);
            b = next(p, BrowserFrag.class);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertTrue(b.dialog.isShowing());
        }
        waitUntil(() -> b.viewPager.getAdapter() != null && !b.dialog.isShowing());
        // A BrowserFrag destroyed before its answer must not leave its dialog showing.
        Robolectric.buildActivity(BrowserFrag.class).setup().pause().stop().destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void browsePlansOfAStateFillsTheAmount() throws Exception {
        Prepaid_Recharges p = prepaid();
        p.findViewById(R.id.bplan).performClick();
        waitUntil(() -> p.statedialog != null && p.statedialog.isShowing());
        ListView states = p.listView;
        assertEquals("Rajasthan", states.getAdapter().getItem(2));
        states.performItemClick(null, 2, 2);
        BrowserFrag b = next(p, BrowserFrag.class);
        waitUntil(() -> b.viewPager.getAdapter() != null);
        assertEquals("3G/4G", b.tab.getTabAt(2).getText());
        b.tab.getTabAt(2).select();
        idle();
        Fragment f = null;
        // The last SelectthreeGFourG found wins. If the tab made none, f stays null and the next
        // line throws.
        for (Fragment x : b.getSupportFragmentManager().getFragments()) if (x instanceof SelectthreeGFourG) f = x;
        RecyclerView rv = rows(f.getView(), R.id.credit_recycle);
        // texts(rv) is also the failure message, so a mismatch prints the whole list.
        assertTrue(texts(rv), texts(rv).contains("₹48\n3GB data, Rajasthan only"));
        tap(rv, 1, R.id.price);
        Prepaid_Recharges q = next(b, Prepaid_Recharges.class);
        // The plan tap starts a new recharge screen that keeps the number and fills in the plan's
        // price.
        assertEquals("9876543210 48", q.phone.getText() + " " + q.amount.getText());
    }

    @Test
    public void rofferForAirtelFillsTheAmountAndIsRefusedForBsnl() throws Exception {
        signIn("9000000003", "ret123");
        Operators o = operators(home(), 0);
        Prepaid_Recharges p = screen(o, 0);
        fill(p, "9876543210", "");
        p.findViewById(R.id.roffer).performClick();
        RofferActivity r = next(p, RofferActivity.class);
        RecyclerView rv = rows(r.getWindow().getDecorView(), R.id.credit_recycle);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(texts(rv), texts(rv).contains("₹219\nSpecial for you"));
        tap(rv, 0, R.id.price);
        Prepaid_Recharges q = next(r, Prepaid_Recharges.class);
        assertEquals("9876543210 219", q.phone.getText() + " " + q.amount.getText());

        // Operator 3 of the same list is refused: no activity starts and the screen shows the
        // refusal text.
        Prepaid_Recharges bsnl = screen(o, 3);
        fill(bsnl, "9876543210", "");
        bsnl.findViewById(R.id.roffer).performClick();
        idle();
        assertNull(shadowOf(bsnl).getNextStartedActivity());
        assertTrue(texts(bsnl).contains("This service not available for this operator!"));
    }

    @Test
    public void dthInfoShowsTheSubscriber() throws Exception {
        signIn("9000000003", "ret123");
        Prepaid_Recharges p = screen(operators(home(), 2), 0);
        fill(p, "1234567890", "");
        p.findViewById(R.id.roffer).performClick();
        DthActivity d = next(p, DthActivity.class);
        // Waits for the subscriber name, then requires each answer field somewhere in the screen's
        // text.
        waitUntil(() -> d.username.getText().length() > 0);
        String s = texts(d);
        for (String t : new String[]{"Meena Sharma", "9811122233", "120.50", "350", "Jaipur", "302004"}) assertTrue(t + " in " + s, s.contains(t));
    }

    static boolean flagged(Prepaid_Recharges p, String number) {
        // Types the number and reports whether the valid view shows, that is, whether the number
        // is flagged.
        type(p, R.id.phone, number);
        return p.valid.getVisibility() == View.VISIBLE;
    }

    static void tapNumberEnd(Prepaid_Recharges p) {
        // Sends a down and an up at y 5, with x one less than getRight(), aiming at the field's
        // right end.
        float x = p.phone.getRight() - 1;
        p.phone.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        p.phone.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
    }

    @Test
    public void numberLengthAndContactTapRulesPerService() {
        Prepaid_Recharges p = screen("DTH");
        // DTH flags 5 digits and accepts 6. Of 14 digits typed only 13 are kept, and those pass.
        assertTrue(flagged(p, "12345"));
        assertFalse(flagged(p, "123456"));
        assertFalse(flagged(p, "12345678901234"));
        assertEquals(13, p.phone.length());
        p = screen("ELECTRICITY");
        // Electricity keeps 20 of 21 characters typed, and they pass.
        assertTrue(flagged(p, "12345"));
        assertFalse(flagged(p, "123456789012345678901"));
        assertEquals(20, p.phone.length());
        p = screen("Gas");
        // Gas accepts 10 and flags 11, and the right-end tap starts nothing.
        assertFalse(flagged(p, "1234567890"));
        assertTrue(flagged(p, "12345678901"));
        tapNumberEnd(p);
        assertNull(shadowOf(p).getNextStartedActivity());
        p = screen("PREPAID");
        // Prepaid flags 9 and accepts 10, and the right-end tap starts an ACTION_PICK intent.
        assertTrue(flagged(p, "123456789"));
        assertFalse(flagged(p, "1234567890"));
        tapNumberEnd(p);
        assertEquals(Intent.ACTION_PICK, shadowOf(p).getNextStartedActivity().getAction());
    }

    @Test
    public void emptyFieldsZeroAmountAndShortPinAreRefused() {
        Prepaid_Recharges p = screen("DTH");
        fill(p, "", "50");
        p.findViewById(R.id.swipe_button).performClick();
        idle();
        assertTrue(texts(p).contains("please enter your valid DTH number!"));
        p = screen("PREPAID");
        fill(p, "", "50");
        p.findViewById(R.id.swipe_button).performClick();
        idle();
        assertTrue(texts(p).contains("please enter your valid Mobile number!"));
        fill(p, "9811112222", "0");
        // Typing 0 leaves the amount empty, so the empty-amount refusal applies and no PIN dialog
        // opens.
        assertEquals("", p.amount.getText().toString());
        p.findViewById(R.id.swipe_button).performClick();
        idle();
        assertTrue(texts(p).contains("please enter ammount"));
        assertNull(ShadowDialog.getLatestDialog());
        type(p, R.id.amount, "50");
        p.findViewById(R.id.swipe_button).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        EditText pin = d.findViewById(R.id.cus_name);
        d.findViewById(R.id.register_button).performClick();
        // An empty PIN and a 4-digit PIN get different errors; the dialog stays open and the
        // number stays.
        assertEquals("Please enter vaild pin", String.valueOf(pin.getError()));
        pin.setText("3333");
        d.findViewById(R.id.register_button).performClick();
        assertEquals("Please enter vaild  5  digit pin", String.valueOf(pin.getError()));
        assertTrue(d.isShowing());
        assertEquals("9811112222", p.phone.getText().toString());
    }

    @Test
    public void plansAdapterShowsTheFirstListGiven() {
        Gson g = new Gson();
        // Gson reads these single-quoted strings leniently into the pojo lists the adapter takes.
        ArrayList<TOPUP> topups = g.fromJson("[{rs:'100',desc:'Talktime',validity:'28 days'}]", new TypeToken<ArrayList<TOPUP>>() {}.getType());
        ArrayList<_3G4G> data = g.fromJson("[{rs:'98',desc:'5GB'},{rs:'48',desc:'3GB'}]", new TypeToken<ArrayList<_3G4G>>() {}.getType());
        ArrayList<RDATum> offers = g.fromJson("[{price:'219',ofrtext:'Special'}]", new TypeToken<ArrayList<RDATum>>() {}.getType());
        String[] picked = new String[1];
        RofferInterface pick = price -> picked[0] = price;
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        // With the second and fourth arguments null, the one-item topups are shown rather than the
        // two-item data list; a count of 1 shows which list was taken.
        PlansAdapter a = new PlansAdapter(null, null, pick, null, topups, data, null, null, null, null, null);
        assertEquals(1, a.getItemCount());
        PlansAdapter.MyViewHolder h = a.onCreateViewHolder(parent, 0);
        a.onBindViewHolder(h, 0);
        assertEquals("₹100 Talktime Validity : 28 days", h.value.getText() + " " + h.decription.getText() + " " + h.validity.getText());
        h.value.performClick();
        assertEquals("100", picked[0]);

        // Once offers are given they are shown instead, with validity hidden, and the tap hands
        // back the offer price.
        a = new PlansAdapter(null, offers, pick, null, topups, data, null, null, null, null, null);
        assertEquals(1, a.getItemCount());
        a.onBindViewHolder(h = a.onCreateViewHolder(parent, 0), 0);
        assertEquals(View.GONE, h.validity.getVisibility());
        h.value.performClick();
        assertEquals("219", picked[0]);

        // An empty, non-null fourth list is taken too, giving 0 items even though topups are
        // given.
        assertEquals(0, new PlansAdapter(null, null, pick, new ArrayList<>(), topups, data, null, null, null, null, null).getItemCount());
    }
}
