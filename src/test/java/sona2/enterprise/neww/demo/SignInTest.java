package sona2.enterprise.neww.demo;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends JobBase {
    @Test
    public void logsInWithPasswordAndOtp() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.mobile_number, "9000000003");
        type(login, R.id.password, "ret123");
        login.findViewById(R.id.login).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.cus_name) != null);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.cus_name)).setText(otp("9000000003"));
        ((Button) dialog.findViewById(R.id.register_button)).performClick();
        waitUntil(() -> shadowOf(login).getNextStartedActivity() != null || login.isFinishing());
        assertEquals("login_success", login.getSharedPreferences("login_store", 0).getString("value", ""));
        assertNotNull(login.getSharedPreferences("tokenvalue", 0).getString("token", null));
    }
}
