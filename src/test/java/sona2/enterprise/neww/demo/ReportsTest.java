/*
 * Tests of the report screens on Home's More tab: the recharge report with its paging, number and
 * date-range searches and complaint booking, the transaction and complaint reports, commission
 * rates, session expiry, and failed or stopped server answers. Lists load ten rows at a time;
 * scrolling to the end shows pagingProgress and appends the next page. The static helpers wait for
 * a new adapter, a hidden list or a closed dialog. They also lay a list out at a set height so
 * that the rows asserted on have view holders. moreComplaints tops the seeded complaints up to
 * thirteen, enough for two pages.
 */
package sona2.enterprise.neww.demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntSupplier;

import sona2.enterprise.neww.demo.Adapters.RechargreportAdapter;
import standin.PortalStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReportsTest extends JobBase {
    /** Signed-in Home on its More tab. */
    Home home(String mobile, String password) throws Exception {
        signIn(mobile, password);
        return moreTab();
    }

    /** Waits for a new adapter on the list (or the list hidden), then lays it out tall enough for every row. */
    static RecyclerView rows(RecyclerView rv, RecyclerView.Adapter<?> old) throws Exception {
        // The wait ends when an adapter other than old is set or the list is hidden, as an empty
        // answer hides it. The 3000 high layout gives every asserted row a bound holder.
        waitUntil(() -> rv.getAdapter() != old || rv.getVisibility() == View.GONE);
        return lay(rv, 3000);
    }

    static String rowText(RecyclerView rv, int i) {
        // Only rows that are laid out have a holder; for any other row this throws.
        return texts(rv.findViewHolderForAdapterPosition(i).itemView);
    }

    /** Scrolls a short list to its end, as a user's swipe does. */
    static void scrollDown(RecyclerView rv) {
        // At 300 high the list is shorter than its rows, so scrolling 5000 reaches the last row
        // and asks for the next page.
        lay(rv, 300).scrollBy(0, 5000);
    }

    /** Scrolls to the end and waits for the page that asks for (the paging spinner gone again). */
    static void nextPage(RecyclerView rv, View spinner) throws Exception {
        scrollDown(rv);
        // If the page arrived before this check, the spinner is already gone and the wait ends at
        // once.
        waitUntil(() -> spinner.getVisibility() == View.GONE);
    }

    /** The first row shown in a 300 high list. */
    static int first(RecyclerView rv) {
        // A value above 0 means the list kept its scroll place when the page was appended, rather
        // than jumping back to the top.
        return ((LinearLayoutManager) lay(rv, 300).getLayoutManager()).findFirstVisibleItemPosition();
    }

    /** Waits for the latest dialog (the screen's progress dialog) to close. */
    static void settled() throws Exception {
        // Throws if no dialog has been shown yet.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** With the server gone: the page a scroll asks for fails, and the next scroll asks for that page again. */
    static void failsThenRetries(RecyclerView rv, View spinner, IntSupplier page) throws Exception {
        // The failed request's toast comes first. Scrolling up and down must then ask again with
        // page number still 2, so the failed page was not counted.
        assertEquals("Connection Time OUT!", toast(() -> scrollDown(rv)));
        rv.scrollBy(0, -100);
        scrollDown(rv);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertEquals(2, page.getAsInt());
        // The retry also fails, since the server is still gone, but the spinner must still close.
        waitUntil(() -> spinner.getVisibility() == View.GONE);
    }

    /** Taps the search field's right-hand icon. */
    static void search(Recharge_Report r) {
        r.searchNumber.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, r.searchNumber.getRight(), 5, 0));
    }

    static void pickers(View v, List<DatePicker> out) {
        // Collects date pickers depth first in view order, so the dialog's first picker is the
        // start and the second the end.
        if (v instanceof DatePicker) out.add((DatePicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) pickers(((ViewGroup) v).getChildAt(i), out);
    }

    /** The Date radio, then the picker dialog: start and end picked, OK. */
    static void pickRange(Recharge_Report r, LocalDate start, LocalDate end) throws Exception {
        r.dateradio.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        List<DatePicker> p = new ArrayList<>();
        pickers(d.getWindow().getDecorView(), p);
        // DatePicker months start at 0 and LocalDate months at 1, hence the minus one.
        p.get(0).updateDate(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
        p.get(1).updateDate(end.getYear(), end.getMonthValue() - 1, end.getDayOfMonth());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** A complaint on each of the retailer's other recharges: thirteen in all, two pages. */
    void moreComplaints() {
        for (PortalStandIn.Recharge x : server.data.recharges)
            if (x.member == 3 && x.id != 104) {
                PortalStandIn.Complaint c = new PortalStandIn.Complaint();
                c.member = 3;
                c.recharge = x.id;
                c.date = x.date;
                c.remark = "Not credited";
                c.status = "PENDING";
                c.reply = "";
                server.data.complaints.add(c);
            }
    }

    Recharge_Report report() throws Exception {
        Recharge_Report r = tile(home("9000000003", "ret123"), "Recharge Report", Recharge_Report.class);
        // Waits for the first page before any test touches the list.
        rows(r.recycleview, null);
        return r;
    }

    @Test
    public void rechargeReportListsNewestFirstAndPagesOnScroll() throws Exception {
        Recharge_Report r = report();
        assertEquals("Recharge Report", Recharge_Report.title.getText().toString());
        assertEquals(10, r.recycleview.getAdapter().getItemCount());
        assertEquals("9700000001\nBSNL\n₹50\nREFUNDED\n", rowText(r.recycleview, 0));
        nextPage(r.recycleview, r.pagingProgress);
        assertEquals(13, r.recycleview.getAdapter().getItemCount());
        assertTrue(first(r.recycleview) > 0);
        // Once page 2 is appended, row 0 is unchanged and row 10, the first row of page 2, follows
        // the first ten.
        assertEquals("9700000001\nBSNL\n₹50\nREFUNDED\n", texts(row(r.recycleview, 0)));
        assertEquals("9811000003\nVodafone Idea\n₹249\nSUCCESS\n", texts(row(r.recycleview, 10)));
        scrollDown(r.recycleview);
        // Another scroll asks for page 3 at once, and the spinner shows while that request is out.
        assertEquals(View.VISIBLE, r.pagingProgress.getVisibility());
    }

    /** A holder that showed a refunded row in red shows a later SUCCESS row in the layout's colours. */
    @Test
    public void aReusedRowShowsSuccessInTheLayoutsColours() throws Exception {
        Recharge_Report r = report();
        RechargreportAdapter a = (RechargreportAdapter) r.recycleview.getAdapter();
        RechargreportAdapter.MyviewHolder fresh = a.createViewHolder(r.recycleview, 0), reused = a.createViewHolder(r.recycleview, 0);
        // One holder is bound to the refunded row 0, then to row 3. Both status views must end
        // with the colour a fresh holder has.
        a.bindViewHolder(reused, 0);
        a.bindViewHolder(reused, 3);
        for (int id : new int[]{R.id.satus, R.id.status})
            assertEquals(((TextView) fresh.itemView.findViewById(id)).getCurrentTextColor(), ((TextView) reused.itemView.findViewById(id)).getCurrentTextColor());
    }

    /** After scrolling, a number search still gets its first matches, and the all radio lists page 1 and pages again. */
    @Test
    public void searchAndAllStartAtTheFirstPage() throws Exception {
        Recharge_Report r = report();
        nextPage(r.recycleview, r.pagingProgress);
        r.searchradio.performClick();
        type(r, R.id.searchNumber, "9876543210");
        // The search must return its first matches even though the paged list had moved on to page
        // 2.
        search(r);
        settled();
        assertEquals(View.VISIBLE, r.recycleview.getVisibility());
        assertEquals(2, r.recycleview.getAdapter().getItemCount());
        r.allradio.performClick();
        settled();
        // The all radio reloads page 1, and paging then gives 13 again, so the page counter was
        // reset.
        assertEquals(10, r.recycleview.getAdapter().getItemCount());
        assertEquals("9700000001\nBSNL\n₹50\nREFUNDED\n", texts(row(r.recycleview, 0)));
        nextPage(r.recycleview, r.pagingProgress);
        assertEquals(13, r.recycleview.getAdapter().getItemCount());
    }

    /** With the server gone, a failed page is asked for again on the next scroll, on each paged report. */
    @Test
    public void aFailedPageIsAskedForAgain() throws Exception {
        moreComplaints();
        Home h = home("9000000003", "ret123");
        Recharge_Report r = tile(h, "Recharge Report", Recharge_Report.class);
        // All three screens load before the server stops, so only their paging requests fail.
        TransactionReport t = tile(h, "Transaction Report", TransactionReport.class);
        ComplaintReport c = tile(h, "Complaint Report", ComplaintReport.class);
        rows(r.recycleview, null);
        rows(t.recyclerView, null);
        rows(c.recyclerView, null);
        server.stop();
        failsThenRetries(r.recycleview, r.pagingProgress, () -> r.page_number);
        failsThenRetries(t.recyclerView, t.pagingProgress, () -> t.page_number);
        failsThenRetries(c.recyclerView, c.pagingProgress, () -> c.page_number);
    }

    @Test
    public void expiredSessionOnTransactionAndComplaintReportsLogsOut() throws Exception {
        Home h = home("9000000003", "ret123");
        // expire() runs before each screen, so the request each screen sends carries the expired
        // token and the test expects a session dialog.
        expire();
        loggedOut(tile(h, "Transaction Report", TransactionReport.class));
        expire();
        loggedOut(tile(h, "Complaint Report", ComplaintReport.class));
    }

    static void expire() {
        // commit() writes synchronously, so the screen started next reads the new token.
        RuntimeEnvironment.getApplication().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE).edit().putString("token", "expired").commit();
    }

    /** Taps the session dialog's logout: the login form opens, not Home again. */
    static void loggedOut(Activity a) throws Exception {
        dialogWith(R.id.error_button).findViewById(R.id.error_button).performClick();
        // next() requires LoginActivity to be the activity started, and its login view must exist.
        assertNotNull(next(a, LoginActivity.class).findViewById(R.id.login));
    }

    @Test
    public void rechargeReportByNumber() throws Exception {
        Recharge_Report r = report();
        r.searchradio.performClick();
        search(r);
        assertEquals("Enter a valid number!", snackbar(r));
        RecyclerView.Adapter<?> all = r.recycleview.getAdapter();
        type(r, R.id.searchNumber, "9876543210");
        search(r);
        // Passing the old adapter means the wait ends only when the search result replaces it.
        rows(r.recycleview, all);
        assertEquals(2, r.recycleview.getAdapter().getItemCount());
        assertEquals("9876543210\nAirtel\n₹199\nSUCCESS\n", rowText(r.recycleview, 0));
        assertEquals("9876543210\nAirtel\n₹239\nSUCCESS\n", rowText(r.recycleview, 1));
    }

    @Test
    public void rechargeReportByDateRange() throws Exception {
        Recharge_Report r = report();
        LocalDate start = LocalDate.now().minusDays(4);
        RecyclerView.Adapter<?> all = r.recycleview.getAdapter();
        LocalDate end = LocalDate.now().minusDays(1);
        pickRange(r, start, end);
        rows(r.recycleview, all);
        // The range from four days ago to yesterday holds two recharges, newest first.
        assertEquals(2, r.recycleview.getAdapter().getItemCount());
        assertEquals("9898989898\nVodafone Idea\n₹399\nSUCCESS\n", rowText(r.recycleview, 0));
        assertEquals("9876543210\nAirtel\n₹239\nSUCCESS\n", rowText(r.recycleview, 1));
        // From and to are shown as month/day/year without leading zeros.
        assertEquals(start.getMonthValue() + "/" + start.getDayOfMonth() + "/" + start.getYear(), r.from.getText().toString());
        assertEquals(end.getMonthValue() + "/" + end.getDayOfMonth() + "/" + end.getYear(), r.to.getText().toString());
        assertEquals(View.VISIBLE, r.textLayout.getVisibility());
        type(r, R.id.searchNumber, "9876543210");
        search(r);
        settled();
        // A number search while the range is set narrows to the one match inside the range.
        assertEquals(1, r.recycleview.getAdapter().getItemCount());
        assertEquals("9876543210\nAirtel\n₹239\nSUCCESS\n", texts(row(r.recycleview, 0)));
    }

    /** A search that finds rows shows the list again after one that found none, by number and by date. */
    @Test
    public void aSearchWithRowsShowsTheListAfterAnEmptyOne() throws Exception {
        Recharge_Report r = report();
        r.searchradio.performClick();
        type(r, R.id.searchNumber, "9000000000");
        search(r);
        settled();
        assertEquals(View.GONE, r.recycleview.getVisibility());
        type(r, R.id.searchNumber, "9876543210");
        search(r);
        settled();
        assertEquals(View.VISIBLE, r.recycleview.getVisibility());
        assertEquals(2, r.recycleview.getAdapter().getItemCount());
        // The number is emptied so that the date search after it is not narrowed by it.
        type(r, R.id.searchNumber, "");
        pickRange(r, LocalDate.now().minusDays(30), LocalDate.now().minusDays(25));
        settled();
        // Thirty to twenty-five days ago holds no recharges, so the list hides; the recent range
        // shows it again.
        assertEquals(View.GONE, r.recycleview.getVisibility());
        pickRange(r, LocalDate.now().minusDays(4), LocalDate.now().minusDays(1));
        settled();
        assertEquals(View.VISIBLE, r.recycleview.getVisibility());
        assertEquals(2, r.recycleview.getAdapter().getItemCount());
    }

    /** Searches the server fails leave the list as it was; a network failure is told. */
    @Test
    public void failedSearchesKeepTheListAndTellANetworkFailure() throws Exception {
        Recharge_Report r = report();
        server.failing.add("RechargeReport");
        r.searchradio.performClick();
        type(r, R.id.searchNumber, "9876543210");
        search(r);
        settled();
        pickRange(r, LocalDate.now().minusDays(4), LocalDate.now());
        settled();
        // Both failed searches leave the ten-row list as it was.
        assertEquals(10, r.recycleview.getAdapter().getItemCount());
        server.stop();
        assertEquals("Connection Time OUT!", toast(() -> search(r)));
        r.searchradio.performClick();
        // After the radio is clicked again, the timeout must still be told.
        assertEquals("Connection Time OUT!", toast(() -> search(r)));
    }

    @Test
    public void transactionReportListsLedgerRowsAndPagesOnScroll() throws Exception {
        TransactionReport t = tile(home("9000000003", "ret123"), "Transaction Report", TransactionReport.class);
        RecyclerView rv = rows(t.recyclerView, null);
        assertEquals(10, rv.getAdapter().getItemCount());
        String first = rowText(rv, 0);
        for (String s : new String[]{"₹2649", "₹0", "₹149", "₹2500", "Recharge"}) assertTrue(first, first.contains(s));
        nextPage(rv, t.pagingProgress);
        // The second page adds six ledger rows, and row 10, its first, is a fund receipt.
        assertEquals(16, rv.getAdapter().getItemCount());
        assertTrue(first(rv) > 0);
        String tenth = texts(row(rv, 10));
        for (String s : new String[]{"₹772", "₹2000", "₹2772", "Fund Received"}) assertTrue(tenth, tenth.contains(s));
        scrollDown(rv);
        assertEquals(View.VISIBLE, t.pagingProgress.getVisibility());
    }

    @Test
    public void complaintFromARechargeRowIsBookedOnce() throws Exception {
        Recharge_Report r = report();
        RecyclerView rv = r.recycleview;
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.complent).performClick();
        BookComplintActivity b = next(r, BookComplintActivity.class);
        assertEquals("TX700108", ((TextView) b.findViewById(R.id.com_txn)).getText().toString());
        b.com_Submit.performClick();
        // An empty remark is refused, and only the seeded complaint exists.
        assertEquals("Please give remark!", snackbar(b));
        assertEquals(1, server.data.complaints.size());
        type(b, R.id.com_edit, "Not credited");
        b.com_Submit.performClick();
        // answer() gives the result dialog, whose message is read through its shadow.
        assertEquals("Complaint booked successfully", shadowOf(answer()).getMessage().toString());
        PortalStandIn.Complaint c = server.data.complaints.get(1);
        assertEquals("108 Not credited", c.recharge + " " + c.remark);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.complent).performClick();
        BookComplintActivity again = next(r, BookComplintActivity.class);
        type(again, R.id.com_edit, "Still not credited");
        again.com_Submit.performClick();
        // A second complaint on the same recharge is refused and nothing is stored.
        assertEquals("Already complain done", shadowOf(answer()).getMessage().toString());
        assertEquals(2, server.data.complaints.size());
    }

    /** A complaint sent, then the screen left before the answer: the answer shows nothing on it. */
    @Test
    public void complaintAnswerAfterLeavingShowsNothing() throws Exception {
        Recharge_Report r = report();
        r.recycleview.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.complent).performClick();
        BookComplintActivity b = next(r, BookComplintActivity.class);
        type(b, R.id.com_edit, "Not credited");
        b.com_Submit.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        b.finish();
        // The activity finishes before the answer; the wait confirms the server stored the
        // complaint.
        waitUntil(() -> server.data.complaints.size() == 2);
        // Runs the main looper every 20 ms for two seconds so a late callback can run. The
        // progress dialog must still be the latest, so no result dialog was shown.
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(20)) idle();
        assertSame(progress, ShadowDialog.getLatestDialog());
    }

    @Test
    public void complaintReportShowsStatusAndRemarks() throws Exception {
        ComplaintReport c = tile(home("9000000003", "ret123"), "Complaint Report", ComplaintReport.class);
        RecyclerView rv = rows(c.recyclerView, null);
        assertEquals(1, rv.getAdapter().getItemCount());
        String s = rowText(rv, 0);
        // Every field of the seeded complaint must appear in the row text.
        for (String t : new String[]{"TX700104", "9898989898", "₹399", "PENDING", "Recharge not received by customer", "Checking with operator"})
            assertTrue(s, s.contains(t));
    }

    /** Thirteen complaints: the second page is added below the first on scroll, and paging goes on. */
    @Test
    public void complaintReportPagesOnScroll() throws Exception {
        moreComplaints();
        ComplaintReport c = tile(home("9000000003", "ret123"), "Complaint Report", ComplaintReport.class);
        RecyclerView rv = rows(c.recyclerView, null);
        assertEquals(10, rv.getAdapter().getItemCount());
        nextPage(rv, c.pagingProgress);
        assertEquals(13, rv.getAdapter().getItemCount());
        assertTrue(first(rv) > 0);
        // The seeded complaint lands in row 12, the last one.
        assertTrue(texts(row(rv, 12)).contains("TX700104"));
        scrollDown(rv);
        assertEquals(View.VISIBLE, c.pagingProgress.getVisibility());
    }

    @Test
    public void commissionListsThePackageRates() throws Exception {
        Commission c = tile(home("9000000003", "ret123"), "Commission", Commission.class);
        RecyclerView rv = rows(c.recyclerView, null);
        // Eight rates; row 0 joins operator, service, rate type and value.
        assertEquals(8, rv.getAdapter().getItemCount());
        assertEquals("Airtel\nPrepaid\nPercent\n2.50%\n", rowText(rv, 0));
    }

    @Test
    public void emptyResultsHideTheList() throws Exception {
        Recharge_Report r = report();
        r.searchradio.performClick();
        type(r, R.id.searchNumber, "9000000000");
        search(r);
        // A search with no matches hides the list.
        assertEquals(View.GONE, rows(r.recycleview, r.recycleview.getAdapter()).getVisibility());
        // Member 9000000004 has no records, so all three reports hide their lists.
        Home h = home("9000000004", "ret456");
        r = tile(h, "Recharge Report", Recharge_Report.class);
        assertEquals(View.GONE, rows(r.recycleview, null).getVisibility());
        TransactionReport t = tile(h, "Transaction Report", TransactionReport.class);
        assertEquals(View.GONE, rows(t.recyclerView, null).getVisibility());
        ComplaintReport c = tile(h, "Complaint Report", ComplaintReport.class);
        assertEquals(View.GONE, rows(c.recyclerView, null).getVisibility());
    }

    @Test
    public void searchResultsAreNotPagedOnScroll() throws Exception {
        Recharge_Report r = report();
        RecyclerView.Adapter<?> all = r.recycleview.getAdapter();
        pickRange(r, LocalDate.now().minusDays(30), LocalDate.now());
        rows(r.recycleview, all);
        // A thirty-day range returns all thirteen at once, and scrolling to the end asks for no
        // further page.
        assertEquals(13, r.recycleview.getAdapter().getItemCount());
        scrollDown(r.recycleview);
        assertEquals(View.GONE, r.pagingProgress.getVisibility());
    }
}
