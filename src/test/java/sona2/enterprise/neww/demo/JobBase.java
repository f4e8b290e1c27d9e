package sona2.enterprise.neww.demo;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sona2.enterprise.neww.demo.pojo.OtpVerify;
import standin.PortalStandIn;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the job tests: a fresh server stand-in per test, reached as the app's HTTP proxy. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobBase {
    PortalStandIn server;

    @Before
    public void startServer() {
        server = PortalStandIn.start(0);
        server.useAsProxy();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The digits of the last code the stand-in sent to this mobile by SMS. */
    String otp(String mobile) {
        Matcher m = Pattern.compile("(\\d{4,})").matcher(server.lastSms(mobile));
        return m.find() ? m.group(1) : null;
    }

    /** Signs in through the app's own client as LoginActivity does, and stores what it stores. */
    void signIn(String mobile, String password) throws Exception {
        Api.getClint().loginrequest(mobile, password).execute();
        OtpVerify v = Api.getClint().otpverify(mobile, otp(mobile)).execute().body();
        Context c = RuntimeEnvironment.getApplication();
        c.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE).edit().putString("token", v.getToken()).commit();
        c.getSharedPreferences("usertype", Context.MODE_PRIVATE).edit().putString("user", v.getUSERTYPE()).commit();
        c.getSharedPreferences("login_store", Context.MODE_PRIVATE).edit().putString("value", "login_success").commit();
    }

    /** Runs the main looper until the condition holds (Retrofit answers arrive there), for at most 20 s. */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            Thread.sleep(20);
        }
    }

    /** All texts the view tree shows (a hint where a field is empty), one per line. */
    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView) {
            TextView t = (TextView) v;
            b.append(t.getText().length() == 0 && t.getHint() != null ? t.getHint() : t.getText()).append('\n');
        }
        if (v.getVisibility() == View.VISIBLE && v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }
}
