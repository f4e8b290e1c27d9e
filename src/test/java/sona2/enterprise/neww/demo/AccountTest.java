/*
 * Drives the account screens opened from Home's options menu under Robolectric: profile, password,
 * PIN, about, contact and feedback. Each test signs in as 9000000003 through fromMenu, then checks
 * both the screen and what the server object recorded. JobBase helpers carry the flow: type fills
 * fields, performClick submits, waitUntil and toast run the main looper until answers land, and
 * next builds whichever activity was started. Later steps reuse the home field to open more menu
 * items, while server.failing and server.stop turn calls into HTTP errors or lost connections.
 */
package sona2.enterprise.neww.demo;

import android.app.Activity;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import standin.PortalStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sona2.enterprise.neww.demo.SignInTest.logIn;

public class AccountTest extends JobBase {
    /**
     * Set by fromMenu and kept so a test can open further menu items from the same Home after the
     * first screen.
     */
    Home home;

    /** Signs in as the first seeded Retailer and opens the Home menu item's screen. */
    <T extends Activity> T fromMenu(int item, Class<T> cls) throws Exception {
        signIn("9000000003", "ret123");
        home = Robolectric.buildActivity(Home.class).setup().get();
        // Fires Home's options-item handling for that id; next then asserts that cls is what Home
        // started and builds it from that intent, failing the test otherwise.
        shadowOf(home).clickMenuItem(item);
        return next(home, cls);
    }

    /** Waits until the screen's progress dialog has closed. */
    static void settled() throws Exception {
        // Looks only at the most recent dialog, so call it after the screen has shown its progress
        // dialog.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsMemberAndSavesName() throws Exception {
        Profile p = fromMenu(R.id.profile, Profile.class);
        // The mobile number field stays empty until the profile answer is shown, so it marks the
        // load as done.
        waitUntil(() -> !text(p, R.id.mobilenumber).isEmpty());
        // Joining all five fields into one compared string means a failure prints every shown
        // value at once.
        assertEquals("9000000003 rahul@portal.example Rahul Shop 1990-03-10 Retailer", text(p, R.id.mobilenumber) + " " + text(p, R.id.emaileid)
                + " " + text(p, R.id.name) + " " + text(p, R.id.date) + " " + text(p, R.id.usertype));
        type(p, R.id.name, "Rahul Traders");
        p.findViewById(R.id.savedata).performClick();
        // A successful save finishes Profile and starts Home; next asserts that start, and only
        // then is the server record checked.
        waitUntil(p::isFinishing);
        next(p, Home.class);
        assertEquals("Rahul Traders", server.member("9000000003").name);
    }

    @Test
    public void changedPasswordIsTheOneThatLogsIn() throws Exception {
        Change_Password c = fromMenu(R.id.change_password, Change_Password.class);
        type(c, R.id.old_password, "ret123");
        type(c, R.id.new_password, "fresh123");
        // The confirmation differs from the new password in its last digit, so the screen refuses
        // it.
        type(c, R.id.con_password, "fresh124");
        assertEquals("Password Not matching", toast(() -> c.findViewById(R.id.changepassword).performClick()));
        // Differs only in letter case and is refused too, so the match is case-sensitive.
        type(c, R.id.con_password, "FRESH123");
        assertEquals("Password Not matching", toast(() -> c.findViewById(R.id.changepassword).performClick()));
        // Neither refusal changed the stored password.
        assertEquals("ret123", server.member("9000000003").password);
        type(c, R.id.con_password, "fresh123");
        c.findViewById(R.id.changepassword).performClick();
        // confirm waits for the SweetAlert and taps its button, after which LoginActivity must be
        // the screen started.
        confirm();
        LoginActivity login = next(c, LoginActivity.class);
        // After the change, logIn gives null and this toast for the old password, and a non-null
        // result for the new one.
        assertNull(logIn(login, "9000000003", "ret123"));
        assertEquals("Invalid mobile number or password", ShadowToast.getTextOfLatestToast());
        assertNotNull(logIn(login, "9000000003", "fresh123"));
    }

    @Test
    public void changedPinIsTheOneRechargesNeed() throws Exception {
        ChangePinActivity c = fromMenu(R.id.change_pin, ChangePinActivity.class);
        type(c, R.id.old_password, "12345");
        type(c, R.id.new_password, "54321");
        type(c, R.id.con_password, "54321");
        // 12345 is not the member's PIN, so the change is refused and the stored PIN stays 33333.
        assertEquals("Old PIN is wrong", toast(() -> c.findViewById(R.id.changepassword).performClick()));
        assertEquals("33333", server.member("9000000003").pin);
        type(c, R.id.old_password, "33333");
        c.findViewById(R.id.changepassword).performClick();
        confirm();
        next(c, Home.class);
        // The token that signIn wrote to the tokenvalue preferences under the key token; the calls
        // below go straight through the app's client with it.
        String token = SignInTest.pref("tokenvalue", "token");
        // Only the seventh argument, the PIN, differs between these two calls: the old PIN gets
        // Invalid PIN and the new one lets the recharge succeed.
        assertEquals("Invalid PIN", Api.getClint().recharg(token, "2", "10", "9876543210", "18", "", "33333", "").execute().body().getMESSAGE());
        assertEquals("SUCCESS", Api.getClint().recharg(token, "2", "10", "9876543210", "18", "", "54321", "").execute().body().getSTATUS());
    }

    @Test
    public void aboutAndContactShowCompanyDetails() throws Exception {
        // Expected texts come from the server's company data, so they follow whatever it holds.
        Map<String, String> co = server.data.company;
        About_Us a = fromMenu(R.id.about_us, About_Us.class);
        // The title shows the company name once the answer arrives, so it marks the load as done.
        waitUntil(() -> text(a, R.id.titlevalue).equals(co.get("name")));
        assertEquals(co.get("about"), text(a, R.id.aboutusdata));
        // The same Home opens Contact Us, and next takes the activity this second click started.
        shadowOf(home).clickMenuItem(R.id.contact_us);
        ContactUs c = next(home, ContactUs.class);
        waitUntil(() -> text(c, R.id.companyname).equals(co.get("name")));
        assertEquals(co.get("address") + co.get("phone") + co.get("support") + co.get("hangout"),
                text(c, R.id.address) + text(c, R.id.customersupport) + text(c, R.id.supportemaile) + text(c, R.id.hangeoutid));
    }

    @Test
    public void feedbackReachesServerOnlyWithCategory() throws Exception {
        Feedback f = fromMenu(R.id.feedback, Feedback.class);
        // Counted before submitting, so the new entry is found at index n.
        int n = server.data.feedback.size();
        type(f, R.id.feeddes, "Recharge took ten minutes");
        f.findViewById(R.id.submit).performClick();
        // A submit with no category picked keeps the text, and the size check below shows it sent
        // nothing.
        assertEquals("Recharge took ten minutes", text(f, R.id.feeddes));
        ((Spinner) f.findViewById(R.id.feed_spin)).setSelection(5);
        // Submitted again with spinner entry 5 selected, which the server records under the title
        // Recharge Problem.
        f.findViewById(R.id.submit).performClick();
        waitUntil(f::isFinishing);
        next(f, Home.class);
        PortalStandIn.Feedback fb = server.data.feedback.get(n);
        // Exactly one entry was added, and it belongs to member id 3.
        assertTrue(server.data.feedback.size() == n + 1 && fb.member == 3);
        assertEquals("Recharge Problem: Recharge took ten minutes", fb.title + ": " + fb.message);
    }

    /** Each account screen meets a server error (no body) and keeps running; the forms keep what was typed. */
    @Test
    public void serverErrorsLeaveScreensRunning() throws Exception {
        // Each call name put in server.failing makes the server answer that request with an error
        // instead of data.
        server.failing.addAll(Arrays.asList("Userprofile", "UpdateUserprofile", "AboutUs", "Contact", "FeedBackDetail", "Changepassword", "ChangePin"));
        Profile p = fromMenu(R.id.profile, Profile.class);
        // settled waits for the progress dialog to close, meaning the failed answer has been
        // handled.
        settled();
        type(p, R.id.name, "Rahul Traders");
        p.findViewById(R.id.savedata).performClick();
        settled();
        // A failed save leaves Profile open, unlike the successful save in the first test.
        assertFalse(p.isFinishing());
        shadowOf(home).clickMenuItem(R.id.about_us);
        next(home, About_Us.class);
        settled();
        shadowOf(home).clickMenuItem(R.id.contact_us);
        next(home, ContactUs.class);
        settled();
        shadowOf(home).clickMenuItem(R.id.feedback);
        Feedback f = next(home, Feedback.class);
        ((Spinner) f.findViewById(R.id.feed_spin)).setSelection(5);
        type(f, R.id.feeddes, "Recharge took ten minutes");
        f.findViewById(R.id.submit).performClick();
        settled();
        // The failed feedback submit keeps the typed description.
        assertEquals("Recharge took ten minutes", text(f, R.id.feeddes));
        shadowOf(home).clickMenuItem(R.id.change_password);
        Change_Password c = next(home, Change_Password.class);
        type(c, R.id.old_password, "ret123");
        type(c, R.id.new_password, "fresh123");
        type(c, R.id.con_password, "fresh123");
        // Password and PIN changes report the HTTP error text in a toast.
        assertEquals("Internal Server Error", toast(() -> c.findViewById(R.id.changepassword).performClick()));
        shadowOf(home).clickMenuItem(R.id.change_pin);
        ChangePinActivity cp = next(home, ChangePinActivity.class);
        type(cp, R.id.old_password, "33333");
        type(cp, R.id.new_password, "54321");
        type(cp, R.id.con_password, "54321");
        assertEquals("Internal Server Error", toast(() -> cp.findViewById(R.id.changepassword).performClick()));
        // Neither failed change reached the stored password or PIN.
        assertEquals("ret123 33333", server.member("9000000003").password + " " + server.member("9000000003").pin);
    }

    /** With the network gone, each account screen says so, and feedback keeps its text. */
    @Test
    public void lostNetworkIsShown() throws Exception {
        Feedback f = fromMenu(R.id.feedback, Feedback.class);
        // Waits for Home's dashboard answer before the server stops, so that answer is not among
        // the failures.
        waitUntil(() -> Home.main_balance.getText().toString().startsWith("Bal"));
        // Once the server is stopped, every later request fails to connect.
        server.stop();
        ((Spinner) f.findViewById(R.id.feed_spin)).setSelection(5);
        type(f, R.id.feeddes, "Recharge took ten minutes");
        // toast only waits for a new toast here; its text is not checked.
        toast(() -> f.findViewById(R.id.submit).performClick());
        assertEquals("Recharge took ten minutes", text(f, R.id.feeddes));
        shadowOf(home).clickMenuItem(R.id.profile);
        // Profile loads as it opens, so the toast count is taken before it is built and the wait
        // below needs a newer toast.
        int n = ShadowToast.shownToastCount();
        Profile p = next(home, Profile.class);
        waitUntil(() -> ShadowToast.shownToastCount() > n);
        toast(() -> p.findViewById(R.id.savedata).performClick());
        shadowOf(home).clickMenuItem(R.id.about_us);
        // About_Us shows its toast while it is being created, so next runs inside the toast
        // action.
        toast(() -> next(home, About_Us.class));
        shadowOf(home).clickMenuItem(R.id.change_password);
        Change_Password c = next(home, Change_Password.class);
        type(c, R.id.old_password, "ret123");
        type(c, R.id.new_password, "fresh123");
        type(c, R.id.con_password, "fresh123");
        toast(() -> c.findViewById(R.id.changepassword).performClick());
        shadowOf(home).clickMenuItem(R.id.change_pin);
        ChangePinActivity cp = next(home, ChangePinActivity.class);
        type(cp, R.id.old_password, "33333");
        type(cp, R.id.new_password, "54321");
        type(cp, R.id.con_password, "54321");
        toast(() -> cp.findViewById(R.id.changepassword).performClick());
    }
}
