/*
 * Static helpers for dialogs that screens share. dialog builds a non-cancelable "Please wait..."
 * progress dialog, which the caller must show and dismiss itself. authdialog builds, shows and
 * returns a blocking auth_error dialog whose button logs the user out: it clears the tokenvalue
 * preferences, writes "logout_success" to login_store, opens LoginActivity and finishes the given
 * activity.
 */
package sona2.enterprise.neww.demo;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Dialogclass {
    public Dialogclass() {
    }

    /**
     * Returned without being shown. setCancelable(false) also blocks the back key, so the caller's
     * dismiss() is the only way to close it.
     */
    public static ProgressDialog dialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    /**
     * Callers pass the same activity as both context and activity. context should be an Activity,
     * since starting LoginActivity from a non-activity context without FLAG_ACTIVITY_NEW_TASK
     * throws.
     */
    public static Dialog authdialog(final Context context, String message, final Activity activity) {
        final Dialog dialog3 = new Dialog(context);
        dialog3.setContentView(R.layout.auth_error);
        dialog3.setCanceledOnTouchOutside(false);
        dialog3.setCancelable(false);
        TextView textView = (TextView) dialog3.findViewById(R.id.error);
        Button button=(Button) dialog3.findViewById(R.id.error_button);
        textView.setText(message);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.clear();
                editor.apply();
                editor.commit();

                SharedPreferences sharedPreferences1 = context.getSharedPreferences("login_store", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = sharedPreferences1.edit();
                editor1.putString("value", "logout_success");
                editor1.commit();

                // Dismissed before the activity finishes so its window is not left attached to a
                // destroyed activity.
                dialog3.dismiss();
                Intent intent=new Intent(context,LoginActivity.class);
                context.startActivity(intent);
                activity.finish();
            }
        });
        dialog3.show();
        dialog3.getWindow().setLayout(android.support
                .design.widget.CoordinatorLayout.LayoutParams.MATCH_PARENT,
                android.support.design.widget.CoordinatorLayout.LayoutParams.WRAP_CONTENT);
        return dialog3;
    }
}
