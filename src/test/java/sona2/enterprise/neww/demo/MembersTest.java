package sona2.enterprise.neww.demo;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

import standin.PortalStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MembersTest extends JobBase {
    static <V extends View> V find(View v, Class<V> c) {
        if (c.isInstance(v)) return c.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            V f = find(((ViewGroup) v).getChildAt(i), c);
            if (f != null) return f;
        }
        return null;
    }

    PortalStandIn.Pack lastPackage() {
        return server.data.packages.get(server.data.packages.size() - 1);
    }

    @Test
    public void distributorAddsARetailerPackageNotAnUnnamedOne() throws Exception {
        signIn("9000000002", "dist123");
        AddPakage a = tile(moreTab(), "Add Package", AddPakage.class);
        assertEquals(2, a.useSpinner.getCount());
        a.useSpinner.setSelection(1);
        a.submit.performClick();
        assertEquals("Please enter pacakge name!", snackbar(a));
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
        waitUntil(u::isFinishing);
        assertTrue(server.member("9000000006").active);
        PortalStandIn.Member m = server.member("9000000006");
        assertEquals("Retailer 2 3", m.type + " " + m.upline + " " + m.pkg);
    }

    @Test
    public void usersListActivatesTheTappedOneOfSeveralInactiveMembers() throws Exception {
        signIn("9000000002", "dist123");
        server.member("9000000004").active = false;
        UsersList l = tile(moreTab(), "Users List", UsersList.class);
        loaded(l.recyclerView);
        assertEquals(3, l.recyclerView.getAdapter().getItemCount());
        assertEquals("Id\n3\nName\nRahul Shop\nMobile\n9000000003\nEmail\nrahul@portal.example\nUser Type\nRetailer\nTop-up\nActive\n", texts(row(l.recyclerView, 0)));
        assertTrue(texts(row(l.recyclerView, 2)).endsWith("Retailer\nTop-up\nInactive\n"));

        row(l.recyclerView, 1).findViewById(R.id.activeuser).performClick();
        otpInto(dialogWith(R.id.cus_name), otp("9000000004"));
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
        assertEquals("4", f.spinner.getSelectedItem());
        assertTrue(f.walletRadio.isChecked());
    }
}
