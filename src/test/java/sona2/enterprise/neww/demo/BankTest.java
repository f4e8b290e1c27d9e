/*
 * Checks the bank screens: BankDetails lists a member's banks and AddBank adds or edits one, with
 * the server object's bank list as the record to compare against. Each test signs in and opens
 * Bank Details from Home's More tab through openBanks, then drives rows, the fab and SweetAlert
 * confirms with JobBase helpers. Failure tests add names to server.failing for HTTP errors, or
 * stop the server for lost connections, and read the toast each action shows.
 */
package sona2.enterprise.neww.demo;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;

import cn.pedant.SweetAlert.SweetAlertDialog;
import standin.PortalStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BankTest extends JobBase {
    /** Signed-in Home → More tab → the "Bank Details" tile → the BankDetails it starts, loaded. */
    BankDetails openBanks(String mobile, String password) throws Exception {
        signIn(mobile, password);
        Home home = moreTab();
        tapTile(home, "Bank Details");
        return banks(home);
    }

    /** The BankDetails the activity started, its list loaded. */
    static BankDetails banks(Activity from) throws Exception {
        BankDetails b = next(from, BankDetails.class);
        // loaded also returns when the list is hidden, which is how an empty list shows, so
        // callers cannot count on an adapter.
        loaded(b.recyclerView);
        return b;
    }

    static AddBank tapFab(BankDetails b) {
        // Sends a press at (5, 5) and its release 50 ms later as touch events, so the tap goes
        // through the fab's touch handling instead of performClick.
        b.fab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        b.fab.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
        return next(b, AddBank.class);
    }

    PortalStandIn.Bank bank(String ifsc) {
        // Gives the first bank whose IFSC matches, or null when none does.
        for (PortalStandIn.Bank x : server.data.banks) if (x.ifsc.equals(ifsc)) return x;
        return null;
    }

    @Test
    public void listsTheMembersBanksOrTheEmptyPicture() throws Exception {
        BankDetails b = openBanks("9000000001", "master123");
        // Member 9000000001 has two banks on the server.
        assertEquals(2, b.recyclerView.getAdapter().getItemCount());
        View row = row(b.recyclerView, 0);
        // Clicking the row unfolds it, so its holder, account and IFSC lines become visible to
        // texts.
        row.performClick();
        assertTrue(texts(row).contains("State Bank of India\nHolder\nRavi Kumar\nAccount No.\n30211122233\nIFSC\nSBIN0001234"));

        int me = server.member("9000000002").id;
        // Removes every bank owned by member 9000000002, leaving that member's list empty.
        server.data.banks.removeIf(x -> x.owner == me);
        BankDetails none = openBanks("9000000002", "dist123");
        assertEquals(View.GONE, none.recyclerView.getVisibility());
        // An empty list hides the RecyclerView and shows the empty_data_set drawable as the
        // frame's background.
        assertEquals(R.drawable.empty_data_set, shadowOf(none.frmlayout.getBackground()).getCreatedFromResId());
    }

    @Test
    public void addsABankFromTheFabAndRefusesAnEmptyField() throws Exception {
        AddBank add = tapFab(openBanks("9000000002", "dist123"));
        type(add, R.id.bankname, "ICICI Bank");
        type(add, R.id.accountnumber, "000401234567");
        type(add, R.id.accountholdername, "Deepak Singh");
        // Submitting with the IFSC field empty sets an error on that field, and the server still
        // holds just one bank for owner 2.
        add.submit.performClick();
        idle();
        assertNotNull(add.ifccode.getError());
        assertEquals(1, server.data.banks.stream().filter(x -> x.owner == 2).count());

        type(add, R.id.ifccode, "ICIC0000004");
        add.submit.performClick();
        // After the confirm, AddBank starts a new BankDetails; banks(add) builds it, and the new
        // bank is its second row.
        confirm();
        PortalStandIn.Bank b = bank("ICIC0000004");
        assertEquals("ICICI Bank 000401234567 Deepak Singh " + 2, b.name + " " + b.account + " " + b.holder + " " + b.owner);
        assertTrue(texts(row(banks(add).recyclerView, 1)).contains("000401234567"));
    }

    /** Unfolds the first bank row and taps its edit: the AddBank it opens. */
    static AddBank editFirstRow(BankDetails b) {
        View row = row(b.recyclerView, 0);
        row.performClick();
        // The edit button sits in the unfolded part of the row, so the row is clicked first.
        row.findViewById(R.id.editdetile).performClick();
        return next(b, AddBank.class);
    }

    @Test
    public void editsARowsBankThenTheFabOpensANewOne() throws Exception {
        BankDetails b = openBanks("9000000002", "dist123");
        AddBank edit = editFirstRow(b);
        // The form opens filled with the row's bank under the title Update Bank; the button text
        // is cut out before comparing.
        assertEquals("Update Bank\nHDFC Bank\n50100234567890\nHDFC0000789\nDeepak Singh\n", texts(edit).replace("Submit\n", ""));
        type(edit, R.id.accountholdername, "D Singh");
        edit.submit.performClick();
        confirm();
        assertEquals("D Singh", bank("HDFC0000789").holder);
        // Still four banks in all, so the edit changed a record and added none.
        assertEquals(4, server.data.banks.size());

        AddBank add = tapFab(banks(edit));
        // A fab tap from the list that followed the edit gives an empty form, so texts shows the
        // hints, starting with Bank name.
        assertTrue(texts(add).startsWith("Add Bank\nBank name\n"));
    }

    @Test
    public void deletesARowsBank() throws Exception {
        BankDetails b = openBanks("9000000001", "master123");
        String id = b.bankDetaleMenus.get(0).getId();
        row(b.recyclerView, 0).findViewById(R.id.delete).performClick();
        confirm();
        assertEquals("Bank deleted successfully", ((SweetAlertDialog) dialogWith(R.id.confirm_button)).getTitleText());
        assertTrue(server.data.banks.stream().noneMatch(x -> String.valueOf(x.id).equals(id)));
        assertEquals(1, b.recyclerView.getAdapter().getItemCount());
    }

    static void fill(AddBank a, String holder) {
        type(a, R.id.bankname, "Axis Bank");
        type(a, R.id.accountnumber, "917010012345");
        type(a, R.id.ifccode, "UTIB0000011");
        type(a, R.id.accountholdername, holder);
    }

    static String deleteFirstRow(BankDetails b) throws Exception {
        row(b.recyclerView, 0).findViewById(R.id.delete).performClick();
        // shown does not wait, so the confirm dialog must be up right after the delete click.
        Dialog d = shown(R.id.confirm_button);
        return toast(d.findViewById(R.id.confirm_button)::performClick);
    }

    /** A refusal, an HTTP error or a lost connection on add or delete shows why, without a crash. */
    @Test
    public void failedAddOrDeleteShowsWhy() throws Exception {
        // A third bank, id 99 and owned by member 9000000001, with its other fields unset, is
        // added before the list loads.
        PortalStandIn.Bank extra = new PortalStandIn.Bank();
        extra.id = 99;
        extra.owner = server.member("9000000001").id;
        server.data.banks.add(extra);
        BankDetails b = openBanks("9000000001", "master123");
        AddBank add = tapFab(b);
        fill(add, " ");
        // A holder of only a space counts as empty.
        assertEquals("Please fill all bank details", toast(add.submit::performClick));
        // Removes row 0's bank on the server while the row stays on screen, so deleting that row
        // gets Bank not found.
        server.data.banks.removeIf(x -> String.valueOf(x.id).equals(b.bankDetaleMenus.get(0).getId()));
        assertEquals("Bank not found", deleteFirstRow(b));

        server.failing.add("ADDBANK");
        server.failing.add("deletebank");
        fill(add, "Ravi Kumar");
        // With ADDBANK and deletebank failing, both actions show the HTTP error text.
        assertEquals("Internal Server Error", toast(add.submit::performClick));
        assertEquals("Internal Server Error", deleteFirstRow(b));

        server.stop();
        fill(add, "Ravi Kumar");
        // With the server stopped, both actions show a message that starts with Failed to connect.
        assertTrue(toast(add.submit::performClick).startsWith("Failed to connect"));
        assertTrue(deleteFirstRow(b).startsWith("Failed to connect"));
    }

    @Test
    public void failedEditShowsWhy() throws Exception {
        BankDetails b = openBanks("9000000002", "dist123");
        AddBank edit = editFirstRow(b);
        server.failing.add("UpdateBank");
        assertEquals("Internal Server Error", toast(edit.submit::performClick));
        // Clears the failure so the next refusal is the blank-field one and not the HTTP error.
        server.failing.clear();
        type(edit, R.id.accountholdername, " ");
        assertEquals("Please fill all bank details", toast(edit.submit::performClick));
        server.stop();
        assertTrue(toast(edit.submit::performClick).startsWith("Failed to connect"));
    }
}
