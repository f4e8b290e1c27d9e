/*
 * Checks Home's dashboard and Recharge tab against the server object: the balance and today's
 * totals, the status tiles that open a report, and the operator list each service tile opens.
 * home() builds Home and waits for the balance, rows() and lay make list rows exist, and operators
 * chains the tab, the tile and the Operators screen. Failure tests use server.failing and
 * server.stop and check that Home and the report screen keep running or show a toast.
 */
package sona2.enterprise.neww.demo;

import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.PortalStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HomeTest extends JobBase {
    static Home home() throws Exception {
        Home h = Robolectric.buildActivity(Home.class).setup().get();
        // The balance label reads Bal once the dashboard answer is shown; main_balance is static
        // on Home, so it is read without the instance.
        waitUntil(() -> Home.main_balance.getText().toString().startsWith("Bal"));
        return h;
    }

    /** Waits for the list's adapter and lays it out. */
    static RecyclerView rows(View root, int id) throws Exception {
        RecyclerView rv = root.findViewById(id);
        // The adapter is set only once data arrives, so the wait comes before laying out.
        waitUntil(() -> rv.getAdapter() != null);
        // A 2000-pixel height gives the rows their views; findViewHolderForAdapterPosition returns
        // null for rows that are not laid out.
        return lay(rv, 2000);
    }

    static void tap(RecyclerView rv, int pos, int childId) {
        rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(childId).performClick();
    }

    /** Home > Recharge tab > the service tile at that position: the operators screen it opens. */
    static Operators operators(Home h, int tile) throws Exception {
        ((BottomNavigationView) h.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_recharge);
        // Runs the main looper so the tab's content is in frame_container before it is searched.
        idle();
        tap(rows(h.findViewById(R.id.frame_container), R.id.recycle), tile, R.id.recharge_item_layout);
        Operators o = next(h, Operators.class);
        // Waits for the operator list so callers can read its rows.
        rows(o.getWindow().getDecorView(), R.id.recycle);
        return o;
    }

    @Test
    public void dashboardShowsBalancesAndTodaysTiles() throws Exception {
        signIn("9000000003", "ret123");
        Home h = home();
        assertEquals("Bal ₹ 2500", Home.main_balance.getText().toString());
        String s = texts(h);
        // Each text must appear; the failure message carries the missing text and every shown
        // text.
        for (String t : new String[]{"Welcome to Portal Recharge!", "₹ 1843", "₹ 5", "₹ 1000", "Success\n₹ 199", "Pending\n₹ 149", "Refund\n₹ 50", "Failed\n₹ 99"})
            assertTrue(t + " in " + s, s.contains(t));
    }

    @Test
    public void statusTileOpensTodaysReportForThatStatus() throws Exception {
        signIn("9000000003", "ret123");
        Home h = home();
        int[] tiles = {R.id.success_layout, R.id.pending_layout, R.id.refund_layout, R.id.failed_layout};
        // rows[i] is the single report row expected behind tiles[i].
        String[] rows = {"9876543210\nAirtel\n₹199", "9123456780\nJio\n₹149", "9700000001\nBSNL\n₹50", "9812345670\nVodafone Idea\n₹99"};
        for (int i = 0; i < 4; i++) {
            h.findViewById(tiles[i]).performClick();
            // Each tile click starts a report screen; next takes that start, so the next loop pass
            // sees its own.
            Bottom_Home_Recharg_reportActivity r = next(h, Bottom_Home_Recharg_reportActivity.class);
            rows(r.getWindow().getDecorView(), R.id.recycleview);
            assertEquals(1, r.recycleview.getAdapter().getItemCount());
            assertTrue(texts(r), texts(r).contains(rows[i]));
        }
    }

    /** A status report the server fails opens empty; a network failure is told. */
    @Test
    public void statusReportThatFailsOpensEmpty() throws Exception {
        signIn("9000000003", "ret123");
        Home h = home();
        server.failing.add("RechargeReport");
        h.findViewById(R.id.success_layout).performClick();
        Bottom_Home_Recharg_reportActivity r = next(h, Bottom_Home_Recharg_reportActivity.class);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // A failed report leaves the list with no adapter.
        assertNull(r.recycleview.getAdapter());
        server.stop();
        h.findViewById(R.id.failed_layout).performClick();
        // With the server stopped, the report screen shows its toast while it is being created, so
        // next runs inside the toast action.
        assertEquals("Connection Time OUT!", toast(() -> next(h, Bottom_Home_Recharg_reportActivity.class)));
    }

    @Test
    public void eachServiceTileListsItsOperators() throws Exception {
        signIn("9000000003", "ret123");
        Home h = home();
        // Service names in tile order: tile i lists the operators whose mode is modes[i].
        String[] modes = {"Prepaid", "Postpaid", "DTH", "Electricity", "Gas", "Landline"};
        for (int i = 0; i < modes.length; i++) {
            Operators o = operators(h, i);
            StringBuilder want = new StringBuilder(), got = new StringBuilder();
            // Expected names in the server's order, comma-joined, so both order and count must
            // match.
            for (PortalStandIn.Operator op : server.data.operators) if (op.mode.equals(modes[i])) want.append(op.name).append(',');
            for (int p = 0; p < o.recyclerView.getAdapter().getItemCount(); p++)
                got.append(((android.widget.TextView) o.recyclerView.findViewHolderForAdapterPosition(p).itemView.findViewById(R.id.operator_name)).getText()).append(',');
            assertEquals(modes[i], want.toString(), got.toString());
        }
    }

    /** A dashboard answered with a server error keeps Home running; a lost network is shown. */
    @Test
    public void dashboardServerErrorAndLostNetwork() throws Exception {
        signIn("9000000003", "ret123");
        // Added before Home is built, so its first dashboard call fails.
        server.failing.add("DashboardHome");
        Home h = Robolectric.buildActivity(Home.class).setup().get();
        AccountTest.settled();
        assertFalse(h.isFinishing());
        server.stop();
        // Counted before the second Home, whose failing dashboard call must show a toast; its text
        // is not checked.
        int n = ShadowToast.shownToastCount();
        Robolectric.buildActivity(Home.class).setup();
        waitUntil(() -> ShadowToast.shownToastCount() > n);
    }
}
