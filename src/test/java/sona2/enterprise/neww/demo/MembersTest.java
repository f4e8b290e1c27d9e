/*
 * Tests for the member and package screens on Home's More tab: adding packages, adding a user who
 * is activated by OTP, activating and topping up from the users list, and how each screen copes
 * when the server fails a request or stops. Each test signs in, drives the views and checks the
 * server's data lists and member records. server.failing names the requests the server is made to
 * fail; it is cleared between phases. Tests wait on visible state, such as a dialog closing, an
 * adapter being set or the activity finishing.
 */
package sona2.enterprise.neww.demo;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import standin.PortalStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MembersTest extends JobBase {
    /**
     * Depth-first search in child order: returns v when it is a c, otherwise the first match in
     * its subtree, or null. The loop condition stops at once for views that are not groups.
     */
    static <V extends View> V find(View v, Class<V> c) {
        if (c.isInstance(v)) return c.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            V f = find(((ViewGroup) v).getChildAt(i), c);
            if (f != null) return f;
        }
        return null;
    }

    PortalStandIn.Pack lastPackage() {
        // Last entry of the package list; throws if the list is empty.
        return server.data.packages.get(server.data.packages.size() - 1);
    }

    /** Fills Add_User for Neha Telecom with this email and submits. */
    static void addUser(Add_User u, String email) {
        // The phone is fixed, so tests find the new member by 9000000006; only the email varies.
        type(u, R.id.name, "Neha Telecom");
        type(u, R.id.phone, "9000000006");
        type(u, R.id.emaile, email);
        type(u, R.id.password, "neha123");
        u.submit.performClick();
    }

    /** Waits until the progress dialog shown last is gone. */
    static void answered() throws Exception {
        // The dialog is captured before waiting. Call this after the action that shows the
        // progress dialog, or it waits on an older one.
        Dialog p = ShadowDialog.getLatestDialog();
        waitUntil(() -> !p.isShowing());
    }

    /** Whether the text is one of this device's non-loopback addresses (null on a device with none). */
    static boolean ofThisDevice(String ip) throws Exception {
        Set<String> s = new HashSet<>();
        for (NetworkInterface n : Collections.list(NetworkInterface.getNetworkInterfaces()))
            for (InetAddress a : Collections.list(n.getInetAddresses())) if (!a.isLoopbackAddress()) s.add(a.getHostAddress());
        // Addresses are compared as getHostAddress text, so the screen must report the same
        // notation to match.
        return s.isEmpty() ? ip == null : s.contains(ip);
    }

    @Test
    public void distributorAddsARetailerPackageNotAnUnnamedOne() throws Exception {
        signIn("9000000002", "dist123");
        AddPakage a = tile(moreTab(), "Add Package", AddPakage.class);
        assertEquals(2, a.useSpinner.getCount());
        // Index 1 passes the type check, so the missing name is what gets refused.
        a.useSpinner.setSelection(1);
        a.submit.performClick();
        assertEquals("Please enter pacakge name!", snackbar(a));
        // The count is unchanged, so the refusal comes before any request.
        assertEquals(3, server.data.packages.size());

        type(a, R.id.name, "Basic Retailer");
        a.submit.performClick();
        assertEquals("Package added successfully", confirm());
        PortalStandIn.Pack p = lastPackage();
        assertEquals("Basic Retailer 4 2", p.name + " " + p.type + " " + p.owner);
    }

    @Test
    public void masterMustPickATypeAndDistributorSendsType3() throws Exception {
        signIn("9000000001", "master123");
        AddPakage a = tile(moreTab(), "Add Package", AddPakage.class);
        type(a, R.id.name, "Gold Plus");
        a.submit.performClick();
        // The master is refused for a missing type even when a name is given.
        assertEquals("Please select type!", snackbar(a));
        a.useSpinner.setSelection(1);
        a.submit.performClick();
        confirm();
        assertEquals("Gold Plus 3", lastPackage().name + " " + lastPackage().type);
    }

    @Test
    public void addsAUserWhomTheOtpActivatesNotWithABadEmail() throws Exception {
        signIn("9000000002", "dist123");
        Add_User u = tile(moreTab(), "Add User", Add_User.class);
        waitUntil(() -> u.packageSpinner.getAdapter() != null);
        addUser(u, "neha@");
        // A malformed email sets an error on the field. After idling, no member with that phone
        // exists.
        assertNotNull(u.emaile.getError());
        idle();
        assertNull(server.member("9000000006"));

        type(u, R.id.emaile, "neha@portal.example");
        u.submit.performClick();
        assertEquals("Register Successfully !", confirm());
        // The member is created inactive; only the OTP step activates it.
        assertFalse(server.member("9000000006").active);
        // The OTP dialog is found by its cus_name field; otp() supplies the code for this phone.
        otpInto(dialogWith(R.id.cus_name), otp("9000000006"));
        waitUntil(u::isFinishing);
        assertTrue(server.member("9000000006").active);
        PortalStandIn.Member m = server.member("9000000006");
        assertEquals("Retailer 2 3", m.type + " " + m.upline + " " + m.pkg);
    }

    @Test
    public void usersListActivatesTheTappedOneOfSeveralInactiveMembers() throws Exception {
        signIn("9000000002", "dist123");
        // A second inactive member makes the tap on row 1 tell two candidates apart. The asserts
        // below check that only member 9000000004 changed.
        server.member("9000000004").active = false;
        UsersList l = tile(moreTab(), "Users List", UsersList.class);
        loaded(l.recyclerView);
        assertEquals(3, l.recyclerView.getAdapter().getItemCount());
        assertEquals("Id\n3\nName\nRahul Shop\nMobile\n9000000003\nEmail\nrahul@portal.example\nUser Type\nRetailer\nTop-up\nActive\n", texts(row(l.recyclerView, 0)));
        assertTrue(texts(row(l.recyclerView, 2)).endsWith("Retailer\nTop-up\nInactive\n"));

        row(l.recyclerView, 1).findViewById(R.id.activeuser).performClick();
        otpInto(dialogWith(R.id.cus_name), otp("9000000004"));
        // Activation starts a new activity, and next() requires it to be UsersList again.
        waitUntil(() -> shadowOf(l).peekNextStartedActivity() != null);
        assertTrue(server.member("9000000004").active);
        assertFalse(server.member("9000000005").active);
        next(l, UsersList.class);
    }

    @Test
    public void topUpOpensCreditWithThatMemberChosen() throws Exception {
        signIn("9000000002", "dist123");
        UsersList l = tile(moreTab(), "Users List", UsersList.class);
        row(loaded(l.recyclerView), 1).findViewById(R.id.topup).performClick();
        Credit c = next(l, Credit.class);
        Credit_Request f = (Credit_Request) c.fragment;
        waitUntil(() -> f.spinner.getAdapter() != null);
        // The spinner comes preselected with the tapped row's member id (row 0 is id 3, row 1 is
        // 4), and the wallet radio is checked.
        assertEquals("4", f.spinner.getSelectedItem());
        assertTrue(f.walletRadio.isChecked());
    }

    @Test
    public void addScreensOutliveAFailedAnswerAndSendThisDevicesAddress() throws Exception {
        signIn("9000000002", "dist123");
        // Only the package request fails. The screen stays open and no package is added once its
        // dialog closes.
        server.failing.add("AddPackage");
        AddPakage a = tile(moreTab(), "Add Package", AddPakage.class);
        assertTrue(ofThisDevice(a.getLocalIpAddress()));
        type(a, R.id.name, "Basic Retailer");
        a.useSpinner.setSelection(1);
        a.submit.performClick();
        answered();
        assertEquals(3, server.data.packages.size());

        server.failing.add("PackageList");
        server.failing.add("Addmember");
        Add_User u = tile(moreTab(), "Add User", Add_User.class);
        assertTrue(ofThisDevice(u.getLocalIpAddress()));
        addUser(u, "neha@portal.example");
        answered();
        // The failed package list leaves the spinner without an adapter, and the failed Addmember
        // leaves no member.
        assertNull(u.packageSpinner.getAdapter());
        assertNull(server.member("9000000006"));

        server.failing.clear();
        // Only the activation check fails: the member exists but stays inactive, and Add_User does
        // not finish.
        server.failing.add("AddmemberActivecheck");
        Add_User v = tile(moreTab(), "Add User", Add_User.class);
        waitUntil(() -> v.packageSpinner.getAdapter() != null);
        addUser(v, "neha@portal.example");
        confirm();
        otpInto(dialogWith(R.id.cus_name), otp("9000000006"));
        answered();
        assertFalse(v.isFinishing());
        assertFalse(server.member("9000000006").active);
    }

    @Test
    public void usersListOutlivesFailedAnswersAndShowsANetworkFailure() throws Exception {
        signIn("9000000002", "dist123");
        server.failing.add("MEMBERLIST");
        UsersList none = tile(moreTab(), "Users List", UsersList.class);
        answered();
        assertNull(none.recyclerView.getAdapter());

        server.failing.clear();
        // The OTP send fails; the tap's progress dialog must still close.
        server.failing.add("Addmemberotpsend");
        UsersList l = tile(moreTab(), "Users List", UsersList.class);
        View inactive = row(loaded(l.recyclerView), 2).findViewById(R.id.activeuser);
        inactive.performClick();
        answered();

        server.failing.clear();
        server.failing.add("AddmemberActivecheck");
        inactive.performClick();
        // d is kept so the same OTP dialog can be used again after the server stops.
        Dialog d = dialogWith(R.id.cus_name);
        otpInto(d, otp("9000000005"));
        answered();
        assertFalse(server.member("9000000005").active);

        // With the server stopped, both the OTP submit and the activate tap must show a toast and
        // close their progress dialog.
        server.stop();
        assertNotNull(toast(() -> otpInto(d, otp("9000000005"))));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(toast(inactive::performClick));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
