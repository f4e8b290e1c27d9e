/*
 * Robolectric tests that drive the sign-in screens end to end against `server`: password plus OTP
 * login, the stored session that skips login, logout from the More tab, an expired-session dialog,
 * sign-up with OTP, forgotten password by SMS, and sign-up failures. Each test builds or reaches
 * an activity, types into it, clicks, and waits on toasts, dialogs or finishing activities before
 * asserting on UI text, shared preferences or the server's records. `logIn` and `pref` are shared
 * helpers; `logIn` is also used after sign-up, with the login screen that follows.
 */
package sona2.enterprise.neww.demo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends JobBase {
    /** Types mobile and password on the login screen and taps Login: the OTP dialog, or null after a toast. */
    static Dialog logIn(LoginActivity a, String mobile, String password) throws Exception {
        type(a, R.id.mobile_number, mobile);
        type(a, R.id.password, password);
        // The toast count is read before the click, so a toast shown by an earlier step cannot end
        // the wait below.
        int n = ShadowToast.shownToastCount();
        a.findViewById(R.id.login).performClick();
        // Either outcome ends the wait: a new toast (rejected login) or the OTP dialog that holds
        // `cus_name`; the return is therefore null exactly when no such dialog is shown.
        waitUntil(() -> ShadowToast.shownToastCount() > n || shown(R.id.cus_name) != null);
        return shown(R.id.cus_name);
    }

    static String pref(String file, String key) {
        // `getString` gives null when the key is absent, which lets tests assert with `assertNull`
        // that a logout removed the token.
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
    }

    @Test
    public void logsInWithPasswordAndOtp() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A wrong password gives null from `logIn`, the error toast, and no activity start; the
        // same screen is reused for the right password.
        assertNull(logIn(login, "9000000003", "wrong1"));
        assertEquals("Invalid mobile number or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        Dialog d = logIn(login, "9000000003", "ret123");
        // A wrong OTP shows a toast but leaves the dialog open and the activity running, so `d`
        // can take the correct code next.
        assertEquals("Invalid OTP", toast(() -> otpInto(d, "000000")));
        assertFalse(login.isFinishing());
        otpInto(d, otp("9000000003"));
        waitUntil(login::isFinishing);
        next(login, Home.class);
        // A successful login writes three preference files: the login flag, a token and the user
        // type.
        assertEquals("login_success", pref("login_store", "value"));
        assertNotNull(pref("tokenvalue", "token"));
        assertEquals("Retailer", pref("usertype", "user"));
    }

    @Test
    public void secondStartGoesStraightHome() throws Exception {
        // `signIn` leaves a stored session, so the freshly built login screen finishes during
        // `setup` and hands over to Home, which loads the retailer's 2500 balance.
        signIn("9000000003", "ret123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(login.isFinishing());
        next(login, Home.class);
        waitUntil(() -> Home.main_balance.getText().toString().contains("2500"));
    }

    @Test
    public void logsOutFromMore() throws Exception {
        signIn("9000000003", "ret123");
        Home home = moreTab();
        RecyclerView rv = home.findViewById(R.id.recycle);
        // Logout is checked to be the last row of the More list before it is tapped.
        assertEquals("Logout", ((TextView) row(rv, rv.getAdapter().getItemCount() - 1).findViewById(R.id.rech_name)).getText().toString());
        tapTile(home, "Logout");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling after the positive button lets the logout work finish before the token and
        // activity state are checked.
        idle();
        assertNull(pref("tokenvalue", "token"));
        assertTrue(home.isFinishing());
        LoginActivity login = next(home, LoginActivity.class);
        assertFalse(login.isFinishing());
        assertNotNull(login.findViewById(R.id.login));
    }

    @Test
    public void expiredSessionLogsOutThroughAuthDialog() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // Seeding the token and the `login_success` flag makes the login screen forward straight
        // to Home, where the seeded token leads to the session-expired dialog.
        c.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE).edit().putString("token", "expired").commit();
        c.getSharedPreferences("login_store", Context.MODE_PRIVATE).edit().putString("value", "login_success").commit();
        Home home = next(Robolectric.buildActivity(LoginActivity.class).setup().get(), Home.class);
        Dialog d = dialogWith(R.id.error_button);
        assertEquals("Your session has expired, please login again", ((TextView) d.findViewById(R.id.error)).getText().toString());
        d.findViewById(R.id.error_button).performClick();
        assertNull(pref("tokenvalue", "token"));
        assertTrue(home.isFinishing());
        assertNotNull(next(home, LoginActivity.class).findViewById(R.id.login));
    }

    @Test
    public void signsUpWithOtpThenLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.signup).performClick();
        SignUp s = next(login, SignUp.class);
        type(s, R.id.mobile_number, "9000000003");
        type(s, R.id.email, "new@shop.example");
        type(s, R.id.name, "New Shop");
        type(s, R.id.password, "shop123");
        // Date of birth is still empty here, so the first submit is refused with the fill-all
        // toast.
        assertEquals("Please fill all the details !", toast(() -> s.findViewById(R.id.reset).performClick()));
        type(s, R.id.dob, "2000-01-01");
        s.findViewById(R.id.reset).performClick();
        // The number 9000000003 already belongs to a member, so the answer is a dialog rather than
        // a move to OTP entry; a fresh number is typed next.
        assertEquals("Mobile number already registered", shadowOf(answer()).getMessage().toString());
        type(s, R.id.mobile_number, "9000000009");
        s.findViewById(R.id.reset).performClick();
        waitUntil(s::isFinishing);
        OTPsubmit o = next(s, OTPsubmit.class);
        type(o, R.id.otp, "000000");
        assertEquals("Invalid OTP", toast(() -> o.findViewById(R.id.submit).performClick()));
        type(o, R.id.otp, otp("9000000009"));
        o.findViewById(R.id.submit).performClick();
        waitUntil(o::isFinishing);
        assertEquals("New Shop", server.member("9000000009").name);
        // After the OTP is accepted the new member can log in: a non-null result means the OTP
        // dialog appeared.
        assertNotNull(logIn(next(o, LoginActivity.class), "9000000009", "shop123"));
    }

    @Test
    public void forgotPasswordSendsItBySms() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgot).performClick();
        OtpSend o = next(login, OtpSend.class);
        // Nine digits are refused locally; the ten-digit number then gets its password by SMS,
        // checked in the server's last message.
        type(o, R.id.mobile_number, "900000000");
        assertEquals("Please Enter 10 digit Numbers", toast(() -> o.findViewById(R.id.anim_layout).performClick()));
        type(o, R.id.mobile_number, "9000000003");
        assertEquals("Password sent to your registered mobile number", toast(() -> o.findViewById(R.id.anim_layout).performClick()));
        assertEquals("Your password is ret123", server.lastSms("9000000003"));
    }

    /** Sign up meets a server error (no body) and stays with the form filled; a lost network is shown. */
    @Test
    public void signUpServerErrorAndLostNetwork() throws Exception {
        SignUp s = Robolectric.buildActivity(SignUp.class).setup().get();
        type(s, R.id.mobile_number, "9000000009");
        type(s, R.id.email, "new@shop.example");
        type(s, R.id.name, "New Shop");
        type(s, R.id.password, "shop123");
        type(s, R.id.dob, "2000-01-01");
        // Adding a service name to `server.failing` makes that call answer with an error and no
        // body.
        server.failing.add("OTPRequest");
        s.findViewById(R.id.reset).performClick();
        AccountTest.settled();
        assertFalse(s.isFinishing());
        assertEquals("9000000009", ((TextView) s.findViewById(R.id.mobile_number)).getText().toString());
        // With the server stopped the same submit must still end in a toast; its text is not
        // checked.
        server.stop();
        toast(() -> s.findViewById(R.id.reset).performClick());
    }
}
