package sona2.enterprise.neww.demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.pedant.SweetAlert.SweetAlertDialog;
import sona2.enterprise.neww.demo.pojo.OtpVerify;
import standin.PortalStandIn;

import static org.junit.Assert.assertEquals;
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
        // Takes the first run of four or more digits: "Code 5821, valid 10 min" gives "5821", as
        // "10" is too short. Null when the message has no such run.
        Matcher m = Pattern.compile("(\\d{4,})").matcher(server.lastSms(mobile));
        return m.find() ? m.group(1) : null;
    }

    /** Signs in through the app's own client as LoginActivity does, and stores what it stores. */
    void signIn(String mobile, String password) throws Exception {
        Api.getClint().loginrequest(mobile, password).execute();
        OtpVerify v = Api.getClint().otpverify(mobile, otp(mobile)).execute().body();
        Context c = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so screens built right after see the token. File and key
        // names must match what the app reads.
        c.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE).edit().putString("token", v.getToken()).commit();
        c.getSharedPreferences("usertype", Context.MODE_PRIVATE).edit().putString("user", v.getUSERTYPE()).commit();
        c.getSharedPreferences("login_store", Context.MODE_PRIVATE).edit().putString("value", "login_success").commit();
    }

    /** Runs the main looper until the condition holds (Retrofit answers arrive there), for at most 20 s. */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        // 20 s from now; past that the test fails.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Idles first so callbacks posted to the main looper run before the check.
            idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            // Pauses so the network thread can deliver the next answer.
            Thread.sleep(20);
        }
    }

    /** All texts the view tree shows (a hint where a field is empty), one per line. */
    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView) {
            TextView t = (TextView) v;
            // An empty field shows its hint: an empty field with hint "Bank name" adds "Bank
            // name\n".
            b.append(t.getText().length() == 0 && t.getHint() != null ? t.getHint() : t.getText()).append('\n');
        }
        // A hidden group is skipped along with all its children.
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

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds the activity the given one started last, with the intent it started it with. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Takes the intent off the queue, so each started activity is built once. With nothing
        // started the intent is null and this throws.
        Intent i = shadowOf(from).getNextStartedActivity();
        // A different started class fails here instead of building the wrong screen.
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /** Runs the action and returns the text of the next toast shown. */
    static String toast(Runnable action) throws Exception {
        // Counted before the action so that a toast shown during it still counts.
        int n = ShadowToast.shownToastCount();
        action.run();
        waitUntil(() -> ShadowToast.shownToastCount() > n);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The snackbar's text, or null if none shows. */
    static String snackbar(Activity a) {
        // Idles first so a snackbar posted just before is attached.
        idle();
        TextView t = a.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    /** The latest dialog if it is showing and holds this view, else null. */
    static Dialog shown(int viewId) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(viewId) != null ? d : null;
    }

    /** Waits for a showing dialog that holds this view, then gives it. */
    static Dialog dialogWith(int viewId) throws Exception {
        waitUntil(() -> shown(viewId) != null);
        // Asked again after the wait, since the wait keeps no result.
        return shown(viewId);
    }

    /** Waits for the SweetAlert, taps its button and gives its title. */
    static String confirm() throws Exception {
        SweetAlertDialog d = (SweetAlertDialog) dialogWith(R.id.confirm_button);
        d.findViewById(R.id.confirm_button).performClick();
        return d.getTitleText();
    }

    /** Waits for the AlertDialog that follows the progress dialog. */
    static AlertDialog answer() throws Exception {
        // ProgressDialog is itself an AlertDialog, so it must be excluded or the progress dialog
        // would end the wait.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Types the code into the OTP dialog and taps its button. */
    static void otpInto(Dialog d, String otp) {
        ((TextView) d.findViewById(R.id.cus_name)).setText(otp);
        d.findViewById(R.id.register_button).performClick();
    }

    /** Measures and lays the list out 1000 wide and this tall, so the rows within get views. */
    static RecyclerView lay(RecyclerView rv, int height) {
        // RecyclerView binds only the rows within its bounds, so a taller height gives more rows a
        // holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, height);
        return rv;
    }

    /** Row i's view, the list laid out tall enough for every row. */
    static View row(RecyclerView rv, int i) {
        // Rows beyond what fits in 4000 get no holder, and itemView then throws.
        return lay(rv, 4000).findViewHolderForAdapterPosition(i).itemView;
    }

    /** Waits for the list's adapter, or the list hidden. */
    static RecyclerView loaded(RecyclerView rv) throws Exception {
        // An empty list is hidden instead of getting an adapter, so either one ends the wait.
        waitUntil(() -> rv.getAdapter() != null || rv.getVisibility() == View.GONE);
        return rv;
    }

    /** A new Home on its More tab. */
    static Home moreTab() {
        Home h = Robolectric.buildActivity(Home.class).setup().get();
        ((BottomNavigationView) h.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_more);
        // Runs the tab switch so the More content exists before tiles are read.
        idle();
        return h;
    }

    /** Taps the More tile with that label. */
    static void tapTile(Home h, String label) {
        RecyclerView rv = lay(h.findViewById(R.id.recycle), 2000);
        // Every tile with the label is tapped; a missing label taps nothing and raises no error.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View v = rv.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) v.findViewById(R.id.rech_name)).getText().equals(label)) v.findViewById(R.id.recharge_item_layout).performClick();
        }
    }

    /** The More tile with that label tapped: the activity it starts. */
    static <T extends Activity> T tile(Home h, String label, Class<T> cls) {
        tapTile(h, label);
        return next(h, cls);
    }
}
