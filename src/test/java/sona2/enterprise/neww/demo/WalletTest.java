/*
 * Robolectric tests of the wallet screens reached from the More tab: credit and debit transfers,
 * the member search, the transfer status tab, payment requests, and accepting or cancelling them.
 * Most tests sign in as the distributor (9000000002, balance 20000) and check results in
 * `server`'s member balances and wallet request records as well as in toasts, dialogs and list
 * rows. Helpers open a tile's activity, switch tabs and wait for dialogs to close;
 * `server.failing` makes named services answer with an error and `server.stop` cuts the
 * connection, to test failure paths. Tests also change tabs or rebuild views while answers are
 * pending, to check late answers cause no crash or duplicate rows.
 */
package sona2.enterprise.neww.demo;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.PortalStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static sona2.enterprise.neww.demo.MembersTest.find;

public class WalletTest extends JobBase {
    /** The Credit screen the tile opens, as the Distributor, with its member list loaded. */
    Credit_Request transfer(String label) throws Exception {
        signIn("9000000002", "dist123");
        Credit_Request f = (Credit_Request) tile(moreTab(), label, Credit.class).fragment;
        // A non-null spinner adapter shows the member list has arrived; before that `send` could
        // not pick a member.
        waitUntil(() -> f.spinner.getAdapter() != null);
        return f;
    }

    static void send(Credit_Request f, String member, String amount) {
        // The member is found by its label in `usersLists`, so "3" selects the spinner entry whose
        // label is "3", not the fourth entry.
        f.spinner.setSelection(f.usersLists.indexOf(member));
        idle();
        f.amount.setText(amount);
        f.creditRadio.setChecked(true);
        f.proSwipeButton.performClick();
    }

    PortalStandIn.WalletRequest request(String ref) {
        // Linear search of the server's wallet requests by reference; null when none matches.
        for (PortalStandIn.WalletRequest w : server.data.walletRequests) if (w.ref.equals(ref)) return w;
        return null;
    }

    double balance(String mobile) {
        return server.member(mobile).balance;
    }

    static Fragment tab(android.support.v7.app.AppCompatActivity a, View button) {
        // A null button keeps the current tab; either way the shown fragment is read by the tag
        // "a" after idling.
        if (button != null) button.performClick();
        idle();
        return a.getSupportFragmentManager().findFragmentByTag("a");
    }

    @Test
    public void creditMovesMoneyToTheChosenMember() throws Exception {
        Credit_Request f = transfer("Credit");
        send(f, "3", "500");
        assertEquals("₹500 credited to Rahul Shop", confirm());
        // 2500 + 500 = 3000 for the retailer, and 20000 − 500 = 19500 for the distributor.
        assertEquals(3000, balance("9000000003"), 0);
        assertEquals(19500, balance("9000000002"), 0);
    }

    static void switchTo(Credit c, View tab) {
        tab.performClick();
        // Running pending transactions makes the tab swap happen now, so the next switch starts
        // from the new fragment.
        c.getSupportFragmentManager().executePendingTransactions();
    }

    static void settle() throws Exception {
        // Waits until no dialog the test has shown is still showing, that is, until pending calls
        // have closed their progress dialogs.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** Answers and failures that arrive after the user changed tab are dropped, without a crash; a transfer still moves the money. */
    void leaveBeforeTheAnswers(String label, double after) throws Exception {
        signIn("9000000002", "dist123");
        Credit c = tile(moreTab(), label, Credit.class);
        // Two quick round trips between tabs mean earlier fragments are gone when their answers
        // arrive.
        for (int i = 0; i < 2; i++) {
            switchTo(c, c.creditStatus);
            switchTo(c, c.creditRequest);
        }
        settle();
        // Member "4" is 9000000004, holding 800: a 300 credit gives 1100, a 300 debit gives 500,
        // as the two tests pass in `after`.
        send((Credit_Request) c.fragment, "4", "300");
        switchTo(c, c.creditStatus);
        switchTo(c, c.creditRequest);
        settle();
        assertEquals(after, balance("9000000004"), 0);
        // Stopping the server and switching again makes failures, not answers, land on the left
        // tabs.
        server.stop();
        switchTo(c, c.creditStatus);
        switchTo(c, c.creditRequest);
        settle();
    }

    @Test
    public void creditAnswersAfterTheTabChangedAreDropped() throws Exception {
        leaveBeforeTheAnswers("Credit", 1100);
    }

    @Test
    public void debitAnswersAfterTheTabChangedAreDropped() throws Exception {
        leaveBeforeTheAnswers("Debit", 500);
    }

    /** A credit or debit that the server refuses with an HTTP error, then one that cannot connect: the toast each shows. */
    String failedTransfer(String label, String service) throws Exception {
        Credit_Request f = transfer(label);
        server.failing.add(service);
        // The first attempt meets the HTTP error and shows its reason; the second, after the stop,
        // returns the connection failure toast for the caller to check.
        assertEquals("Internal Server Error", toast(() -> send(f, "4", "300")));
        server.stop();
        return toast(() -> send(f, "4", "300"));
    }

    @Test
    public void failedMemberListOrCreditShowsNoListOrWhy() throws Exception {
        signIn("9000000002", "dist123");
        server.failing.add("MEMBERLIST");
        Credit c = tile(moreTab(), "Credit", Credit.class);
        settle();
        // With the member list failing the spinner never gets an adapter; the failure list is
        // cleared before the transfer checks.
        assertNull(((Credit_Request) c.fragment).spinner.getAdapter());
        server.failing.clear();
        assertTrue(failedTransfer("Credit", "newWalletTopup").startsWith("Failed to connect"));
        // No failed transfer moves money, so member 9000000004 keeps 800.
        assertEquals(800, balance("9000000004"), 0);
    }

    @Test
    public void failedDebitShowsWhy() throws Exception {
        assertTrue(failedTransfer("Debit", "newWalletTopupdebit").startsWith("Failed to connect"));
        assertEquals(800, balance("9000000004"), 0);
    }

    @Test
    public void moreThanTheSenderHoldsShowsInsufficientBalance() throws Exception {
        Credit_Request f = transfer("Credit");
        send(f, "4", "20001");
        // 20001 is one more than the distributor's 20000, so both balances stay as they were.
        assertEquals("insufficient Balance!", confirm());
        assertEquals(800, balance("9000000004"), 0);
        assertEquals(20000, balance("9000000002"), 0);
    }

    @Test
    public void debitPullsTheAmountBackFromTheChosenMember() throws Exception {
        Credit_Request f = transfer("Debit");
        assertEquals("Debit", f.creditRadio.getText().toString());
        send(f, "4", "300");
        assertEquals("₹300 debited from Sunil Mobiles", confirm());
        assertEquals(500, balance("9000000004"), 0);
        // Debit moves money the other way: 800 − 300 = 500 for the member and 20000 + 300 = 20300
        // for the distributor.
        assertEquals(20300, balance("9000000002"), 0);
    }

    @Test
    public void searchListsFiltersAndChoosesAMember() throws Exception {
        Credit_Request f = transfer("Credit");
        f.show.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = find(d.getWindow().getDecorView(), ListView.class);
        // The search dialog lists three members; typing "5" leaves one, and choosing it sets the
        // spinner and closes the dialog.
        assertEquals(3, list.getAdapter().getCount());
        find(d.getWindow().getDecorView(), EditText.class).setText("5");
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        assertEquals("5", f.spinner.getSelectedItem());
        assertFalse(d.isShowing());
        idle();
        f.creditRadio.setChecked(true);
        f.amount.setText("100");
        f.proSwipeButton.performClick();
        confirm();
        // Member 9000000005 ends at 100 after the 100 credit.
        assertEquals(100, balance("9000000005"), 0);
    }

    @Test
    public void statusTabListsTheTransfersMade() throws Exception {
        signIn("9000000002", "dist123");
        for (String label : new String[]{"Credit", "Debit"}) {
            Credit c = tile(moreTab(), label, Credit.class);
            waitUntil(() -> ((Credit_Request) c.fragment).spinner.getAdapter() != null);
            Credit_Status s = (Credit_Status) tab(c, c.creditStatus);
            loaded(s.recyclerView);
            String t = texts(row(s.recyclerView, 0));
            // Credit status shows two transfers with ₹1000 in the first row; debit shows one with
            // ₹200.
            assertEquals(label.equals("Credit") ? 2 : 1, s.recyclerView.getAdapter().getItemCount());
            assertTrue(t, t.contains(label.equals("Credit") ? "₹1000" : "₹200"));
        }
    }

    @Test
    public void paymentRequestReachesTheUplineNotWithoutAmount() throws Exception {
        signIn("9000000002", "dist123");
        PaymentRequest p = tile(moreTab(), "Payment Request", PaymentRequest.class);
        waitUntil(() -> p.selcetbank.getAdapter() != null);
        idle();
        p.agentRadio.setChecked(true);
        p.mode.setSelection(2);
        type(p, R.id.refrence, "IMPS42");
        // The request count is taken first, so the refused submit can be shown to add nothing and
        // the accepted one to add at index `n`.
        int n = server.data.walletRequests.size();
        p.submit.performClick();
        assertEquals("Please Enter Ammount !", snackbar(p));
        assertEquals(n, server.data.walletRequests.size());

        type(p, R.id.ammount, "1500");
        p.submit.performClick();
        confirm();
        PortalStandIn.WalletRequest w = server.data.walletRequests.get(n);
        // Fields are joined into one line to check sender 2, receiver 1, amount, the mode chosen
        // by spinner index 2, bank, reference and PENDING status together.
        assertEquals("2 1 1500.0 IMPS HDFC Bank IMPS42 PENDING", w.from + " " + w.to + " " + w.amount + " " + w.mode + " " + w.bank + " " + w.ref + " " + w.status);
    }

    @Test
    public void acceptedRequestMovesMoneyAndShowsUnderApproved() throws Exception {
        signIn("9000000002", "dist123");
        UserPaymentRequest u = tile(moreTab(), "User Payment Request", UserPaymentRequest.class);
        UserPendingRequest p = (UserPendingRequest) tab(u, null);
        loaded(p.recyclerView);
        assertEquals(View.VISIBLE, p.recyclerView.getVisibility());
        assertEquals(1, p.recyclerView.getAdapter().getItemCount());
        assertTrue(texts(row(p.recyclerView, 0)).contains("Rahul Shop"));

        row(p.recyclerView, 0).findViewById(R.id.acceptbutton).performClick();
        confirm();
        // Two confirmations are needed before the request's status changes.
        confirm();
        assertEquals("APPROVE", request("IMPS5523").status);
        // Accepting request IMPS5523 of 2000 moves it: 2500 + 2000 = 4500 for the retailer, 20000
        // − 2000 = 18000 for the distributor.
        assertEquals(4500, balance("9000000003"), 0);
        assertEquals(18000, balance("9000000002"), 0);
        // After the answer a new `UserPaymentRequest` is started, so later checks use that
        // activity rather than `u`.
        UserPaymentRequest again = next(u, UserPaymentRequest.class);
        loaded(((UserPendingRequest) tab(again, null)).recyclerView);
        UserApprovedRequest a = (UserApprovedRequest) tab(again, again.userApproved);
        assertEquals(2, loaded(a.recyclerView).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.recyclerView.getVisibility());
    }

    @Test
    public void rejectedRequestShowsUnderCancelled() throws Exception {
        signIn("9000000002", "dist123");
        UserPaymentRequest u = tile(moreTab(), "User Payment Request", UserPaymentRequest.class);
        row(loaded(((UserPendingRequest) tab(u, null)).recyclerView), 0).findViewById(R.id.cancle).performClick();
        confirm();
        confirm();
        assertEquals("CANCEL", request("IMPS5523").status);
        // Cancelling moves no money; the retailer stays at 2500 and the cancelled tab then lists
        // two requests.
        assertEquals(2500, balance("9000000003"), 0);
        UserPaymentRequest again = next(u, UserPaymentRequest.class);
        loaded(((UserPendingRequest) tab(again, null)).recyclerView);
        UserCancelRequest c = (UserCancelRequest) tab(again, again.userCancel);
        assertEquals(2, loaded(c.recyclerView).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, c.recyclerView.getVisibility());
    }

    @Test
    public void paymentStatusShowsOwnRequestsUnderTheirStatus() throws Exception {
        signIn("9000000003", "ret123");
        UserPaymentRequest u = tile(moreTab(), "Payment Status", UserPaymentRequest.class);
        UserPendingRequest p = (UserPendingRequest) tab(u, null);
        assertEquals(1, loaded(p.recyclerView).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, p.recyclerView.getVisibility());
        assertTrue(texts(row(p.recyclerView, 0)).contains("₹2000"));
        UserCancelRequest c = (UserCancelRequest) tab(u, u.userCancel);
        assertEquals(1, loaded(c.recyclerView).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, c.recyclerView.getVisibility());
        UserApprovedRequest a = (UserApprovedRequest) tab(u, u.userApproved);
        // The approved tab has no rows for this retailer, so its list is hidden rather than shown
        // empty.
        assertEquals(View.GONE, loaded(a.recyclerView).getVisibility());
    }

    /** Taps the first row's button, confirms, and gives the toast that follows. */
    static String answerTo(RecyclerView rv, int button) throws Exception {
        row(rv, 0).findViewById(button).performClick();
        // `shown(R.id.confirm_button)` gives the confirm dialog, whose button is then found inside
        // it.
        return toast(() -> shown(R.id.confirm_button).findViewById(R.id.confirm_button).performClick());
    }

    @Test
    public void paymentStatusShowsAnApprovedRequestBesideACancelledOne() throws Exception {
        // Marking the request approved before sign-in makes it appear under Approved for the
        // retailer.
        request("IMPS5523").status = "APPROVE";
        signIn("9000000003", "ret123");
        UserPaymentRequest u = tile(moreTab(), "Payment Status", UserPaymentRequest.class);
        loaded(((UserPendingRequest) tab(u, null)).recyclerView);
        UserApprovedRequest a = (UserApprovedRequest) tab(u, u.userApproved);
        assertEquals(1, loaded(a.recyclerView).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.recyclerView.getVisibility());
    }

    @Test
    public void failedAcceptOrRejectKeepsTheRowAndSaysWhy() throws Exception {
        signIn("9000000002", "dist123");
        UserPaymentRequest u = tile(moreTab(), "User Payment Request", UserPaymentRequest.class);
        RecyclerView rv = loaded(((UserPendingRequest) tab(u, null)).recyclerView);
        server.failing.add("WalletRequestUpdate");
        assertEquals("Internal Server Error", answerTo(rv, R.id.acceptbutton));
        server.failing.clear();
        // A balance of 100 is below the 2000 request, so the accept is refused with the
        // insufficient-balance text.
        server.member("9000000002").balance = 100;
        assertEquals("insufficient Balance!", answerTo(rv, R.id.acceptbutton));
        server.stop();
        assertTrue(answerTo(rv, R.id.cancle).startsWith("Failed to connect"));
        assertEquals(1, rv.getAdapter().getItemCount());
        // After the server error, the refusal and the connection failure, the row is still listed
        // and the request stays PENDING.
        assertEquals("PENDING", request("IMPS5523").status);
    }

    @Test
    public void failedPaymentRequestKeepsWhatWasTypedAndSaysWhy() throws Exception {
        // Failing the bank list as well shows the submit still reaches the server without banks
        // loaded.
        server.failing.add("BankDetails");
        server.failing.add("WalletRequst");
        signIn("9000000002", "dist123");
        PaymentRequest p = tile(moreTab(), "Payment Request", PaymentRequest.class);
        p.agentRadio.setChecked(true);
        p.mode.setSelection(2);
        type(p, R.id.refrence, "IMPS42");
        type(p, R.id.ammount, "1500");
        p.submit.performClick();
        waitUntil(() -> snackbar(p) != null);
        assertEquals("Internal Server Error", snackbar(p));
        server.stop();
        assertEquals("Connection Time OUT!", toast(p.submit::performClick));
        // Both failures keep the typed amount and reference in their fields.
        assertEquals("1500 IMPS42", p.ammount.getText() + " " + p.refrence.getText());
    }

    @Test
    public void tabsLeftBeforeTheirListsArriveDoNotCrash() throws Exception {
        // This member's tabs are left in quick succession, so their lists arrive after the
        // fragments are gone; the pending list of this member ends hidden.
        signIn("9000000004", "ret456");
        for (String title : new String[]{"User Payment Request", "Payment Status"}) {
            UserPaymentRequest u = tile(moreTab(), title, UserPaymentRequest.class);
            for (View b : new View[]{u.userApproved, u.userCancel, u.userPending}) {
                b.performClick();
                u.getSupportFragmentManager().executePendingTransactions();
            }
            UserPendingRequest p = (UserPendingRequest) u.getSupportFragmentManager().findFragmentByTag("a");
            assertEquals(View.GONE, loaded(p.recyclerView).getVisibility());
        }
    }

    @Test
    public void tabViewBuiltAgainShowsItsRowsOnce() throws Exception {
        signIn("9000000002", "dist123");
        UserPaymentRequest u = tile(moreTab(), "User Payment Request", UserPaymentRequest.class);
        for (View b : new View[]{u.userPending, u.userApproved, u.userCancel}) {
            Fragment f = tab(u, b);
            loaded((RecyclerView) f.getView().findViewById(R.id.credit_recycle));
            // Detaching and attaching rebuilds the fragment's view; the count check shows the one
            // row is not added twice.
            u.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
            u.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
            assertEquals(1, loaded((RecyclerView) f.getView().findViewById(R.id.credit_recycle)).getAdapter().getItemCount());
        }
    }
}
