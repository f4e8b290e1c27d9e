package sona2.enterprise.neww.demo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import standin.PortalStandIn;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MembersTest extends JobBase {
    /** Home → More tab → the tile at that position → the activity it starts. */
    static <T extends Activity> T open(int tile, Class<T> c) {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_more);
        idle();
        row(home.findViewById(R.id.recycle), tile).findViewById(R.id.recharge_item_layout).performClick();
        return next(home, c);
    }

    static <T extends Activity> T next(Activity from, Class<T> c) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(RecyclerView rv, int i) {
        rv.measure(makeMeasureSpec(1000, EXACTLY), makeMeasureSpec(4000, EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static RecyclerView loaded(RecyclerView rv) throws Exception {
        waitUntil(() -> rv.getAdapter() != null || rv.getVisibility() == View.GONE);
        return rv;
    }

    /** Waits for a showing dialog that holds this view, then gives it. */
    static Dialog dialogWith(int id) throws Exception {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for the SweetAlert, taps its button and gives its title. */
    static String confirm() throws Exception {
        SweetAlertDialog d = (SweetAlertDialog) dialogWith(R.id.confirm_button);
        d.findViewById(R.id.confirm_button).performClick();
        return d.getTitleText();
    }

    static String snack(Activity a) {
        idle();
        TextView t = a.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    static <V extends View> V find(View v, Class<V> c) {
        if (c.isInstance(v)) return c.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            V f = find(((ViewGroup) v).getChildAt(i), c);
            if (f != null) return f;
        }
        return null;
    }

    static void otpInto(Dialog d, String otp) {
        ((TextView) d.findViewById(R.id.cus_name)).setText(otp);
        d.findViewById(R.id.register_button).performClick();
    }

    PortalStandIn.Pack lastPackage() {
        return server.data.packages.get(server.data.packages.size() - 1);
    }

    @Test
    public void distributorAddsARetailerPackageNotAnUnnamedOne() throws Exception {
        signIn("9000000002", "dist123");
        AddPakage a = open(0, AddPakage.class);
        assertEquals(2, a.useSpinner.getCount());
        a.useSpinner.setSelection(1);
        a.submit.performClick();
        assertEquals("Please enter pacakge name!", snack(a));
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
        AddPakage a = open(0, AddPakage.class);
        type(a, R.id.name, "Gold Plus");
        a.submit.performClick();
        assertEquals("Please select type!", snack(a));
        a.useSpinner.setSelection(1);
        a.submit.performClick();
        confirm();
        assertEquals("Gold Plus 3", lastPackage().name + " " + lastPackage().type);
    }

    @Test
    public void addsAUserWhomTheOtpActivatesNotWithABadEmail() throws Exception {
        signIn("9000000002", "dist123");
        Add_User u = open(1, Add_User.class);
        waitUntil(() -> u.selcetbank.getAdapter() != null);
        type(u, R.id.name, "Neha Telecom");
        type(u, R.id.phone, "9000000006");
        type(u, R.id.emaile, "neha@");
        type(u, R.id.password, "neha123");
        u.submit.performClick();
        assertNotNull(u.emaile.getError());
        idle();
        assertNull(server.member("9000000006"));

        type(u, R.id.emaile, "neha@portal.example");
        u.submit.performClick();
        assertEquals("Register Successfully !", confirm());
        assertFalse(server.member("9000000006").active);
        otpInto(dialogWith(R.id.cus_name), otp("9000000006"));
        waitUntil(() -> server.member("9000000006").active);
        PortalStandIn.Member m = server.member("9000000006");
        assertEquals("Retailer 2 3", m.type + " " + m.upline + " " + m.pkg);
    }

    @Test
    public void usersListActivatesTheTappedOneOfSeveralInactiveMembers() throws Exception {
        signIn("9000000002", "dist123");
        server.member("9000000004").active = false;
        UsersList l = open(2, UsersList.class);
        loaded(l.recyclerView);
        assertEquals(3, l.recyclerView.getAdapter().getItemCount());
        assertEquals("Id\n3\nName\nRahul Shop\nMobile\n9000000003\nEmail\nrahul@portal.example\nUser Type\nRetailer\nTop-up\nActive\n", texts(row(l.recyclerView, 0)));
        assertTrue(texts(row(l.recyclerView, 2)).endsWith("Retailer\nTop-up\nInactive\n"));

        row(l.recyclerView, 1).findViewById(R.id.activeuser).performClick();
        otpInto(dialogWith(R.id.cus_name), otp("9000000004"));
        waitUntil(() -> server.member("9000000004").active);
        assertFalse(server.member("9000000005").active);
        next(l, UsersList.class);
    }

    @Test
    public void topUpOpensCreditWithThatMemberChosen() throws Exception {
        signIn("9000000002", "dist123");
        UsersList l = open(2, UsersList.class);
        row(loaded(l.recyclerView), 1).findViewById(R.id.topup).performClick();
        Credit c = next(l, Credit.class);
        Credit_Request f = (Credit_Request) c.fragment;
        waitUntil(() -> f.spinner.getAdapter() != null);
        assertEquals("4", f.spinner.getSelectedItem());
        assertTrue(f.walletRadio.isChecked());
    }
}
