/*
 * Shows the details of one transaction passed in through the starting intent and lets the user
 * file a complaint about it with a remark. onCreate binds the views, reads the saved token and
 * fills the labels from the intent extras. The submit button checks that the remark is not empty
 * and then calls bookComplaint. bookComplaint sends the token, transaction id and remark through
 * the shared Api client and blocks the screen with a progress dialog until the reply arrives. It
 * then picks an outcome from the reply's message, error and status fields: some outcomes close the
 * screen after a short delay, and one logs the user out.
 */
package sona2.enterprise.neww.demo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sona2.enterprise.neww.demo.pojo.BookComplentPojo;

public class BookComplintActivity extends AppCompatActivity {

    /**
     * Read-only labels filled once in onCreate from the intent extras; nothing else writes them.
     */
    TextView com_date,com_txnid,com_mobile,com_amount,com_rechargeid,com_operatorid,com_medium,com_status,com_operator;
    EditText remark;
    Button com_Submit;
    View rootView;
    SharedPreferences sharedPreferences;
    /**
     * token comes from the "tokenvalue" preferences and txnId from the "txnid" extra; both are set
     * in onCreate and sent with every complaint request, and token stays null when no token has
     * been saved.
     */
    String token,txnId;
    ImageView exit,query;
    Animation down;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_complint);
        // =============================================Variables Initialise Area
        com_date = findViewById(R.id.com_date);
        com_txnid = findViewById(R.id.com_txn);
        com_mobile = findViewById(R.id.com_mobile);
        com_amount = findViewById(R.id.com_amount);
        com_rechargeid = findViewById(R.id.com_recharge);
        com_operatorid = findViewById(R.id.com_operatorid);
        com_operator = findViewById(R.id.com_operator);
        com_medium = findViewById(R.id.com_medium);
        com_status = findViewById(R.id.com_status);
        remark = findViewById(R.id.com_edit);
        com_Submit = findViewById(R.id.com_subbutton);
        exit = findViewById(R.id.close);
        query = findViewById(R.id.query);
        rootView = findViewById(android.R.id.content);
        // This is the same preference file that both logout paths clear, so after a logout this
        // read gives null.
        sharedPreferences = getSharedPreferences("tokenvalue",MODE_PRIVATE);
        token = sharedPreferences.getString("token",null);
        down = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.top_to_down);
        down.setRepeatMode(Animation.RESTART);
        // The animation only plays on the query icon and has no part in the complaint flow.
        query.startAnimation(down);
//=============================================Methodes Area
        txnId = getIntent().getExtras().getString("txnid");
        com_date.setText(getIntent().getExtras().getString("date"));
        com_txnid.setText(txnId);
        com_mobile.setText(getIntent().getExtras().getString("mobile"));
        // String concatenation turns a missing amount into the text "null" after the currency
        // symbol.
        com_amount.setText("\u20B9 "+getIntent().getExtras().getString("amount"));
        com_rechargeid.setText(getIntent().getExtras().getString("rechid"));
        com_operatorid.setText(getIntent().getExtras().getString("operaid"));
        com_medium.setText(getIntent().getExtras().getString("medium"));
        com_status.setText(getIntent().getExtras().getString("status"));
        com_operator.setText(getIntent().getExtras().getString("opera"));

        // The close icon behaves like the Back key, which finishes this screen.
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
         com_Submit.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 // Only a completely empty remark is rejected; a remark of spaces alone passes and
                 // is sent.
                 if (remark.getText().toString().equals(""))
                 {
                     Snackbar.make(view,"Please give remark!",Snackbar.LENGTH_LONG).show();
                 }
                 else {
                     bookComplaint();
                 }
             }
         });
    }

    /**
     * The call is queued, and Retrofit on Android delivers its callbacks on the main thread, which
     * is why they can touch views and dialogs directly.
     */
    private void bookComplaint() {

        // The remark is read once here, so edits made while the request is pending are not sent.
        String remark_g = remark.getText().toString();

        // Not cancelable by outside touch or Back so the user cannot resubmit while the request is
        // in flight; both callbacks dismiss it first.
        final ProgressDialog dialog = new ProgressDialog(BookComplintActivity.this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        // enqueue returns at once; the reply arrives in exactly one of the two callbacks below.
        Api.getClint().complaint_callback(token,txnId,remark_g).enqueue(new Callback<BookComplentPojo>() {
            @Override
            public void onResponse(Call<BookComplentPojo> call, Response<BookComplentPojo> response) {
                // Once the user has left the screen, no dialog may be shown on it.
                if (isFinishing()) return;
                // The spinner is dismissed before any branch runs, so every outcome removes it; an
                // unsuccessful HTTP response shows nothing else.
                dialog.dismiss();
                if (response.isSuccessful()) {
                    BookComplentPojo pojo = response.body();

                    // The message text is checked before the error code, so a reply with this
                    // exact message counts as a finished complaint even if its ERROR field is "9".
                    if (pojo.getMESSAGE().equals("Already complain done")) {
                        final AlertDialog dialog = new AlertDialog.Builder(BookComplintActivity.this).create();
                        dialog.setTitle("Message !");
                        dialog.setMessage(pojo.getMESSAGE());
                        dialog.setIcon(R.drawable.success);
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        // The animation style is set on the window attributes before show() so
                        // that it applies when the dialog opens.
                        dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;
                        dialog.show();

                        // The dialog cannot be dismissed, so this delayed Back press is what
                        // leaves the screen, 1500 ms after the dialog appears.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onBackPressed();
                            }
                        }, 1500);
                    }
                    else if (response.body().getERROR().equalsIgnoreCase("9")) {

                        // Error "9" is the only outcome that ends the session: a blocking dialog
                        // shows the server message, and its button performs a logout.
                        final Dialog show_dialog = new Dialog(BookComplintActivity.this);
                        show_dialog.setContentView(R.layout.auth_error);
                        show_dialog.setCanceledOnTouchOutside(false);
                        show_dialog.setCancelable(false);
                        TextView error = show_dialog.findViewById(R.id.error);
                        Button error_button = show_dialog.findViewById(R.id.error_button);
                        error.setText(response.body().getMESSAGE().toString());
                        error_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // These are the same logout steps as the Logout entry in
                                // BottomRechargeAdapter: wipe the saved token, mark login_store as
                                // logged out, open LoginActivity and finish this screen. This line
                                // reassigns the field, which the local variable declared below
                                // then shadows.
                                sharedPreferences = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();

                                SharedPreferences sharedPreferences = getSharedPreferences("login_store", MODE_PRIVATE);
                                SharedPreferences.Editor editor1 = sharedPreferences.edit();
                                editor1.putString("value","logout_success");
                                editor1.commit();
                                Intent i = new Intent(BookComplintActivity.this,LoginActivity.class);
                                startActivity(i);
                                finish();
                            }
                        });
                        show_dialog.show();
                        // The width is set after show() so that the dialog spans the screen width.
                        show_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }

                    else {

                        // Status "1" mirrors the already-done branch and closes the screen after
                        // 1.5 seconds. Status "3" shows the message but leaves the screen open.
                        // Any other code shows the message in a snackbar.
                        if (pojo.getSTATUSCODE().equals("1")) {
                            final AlertDialog dialog = new AlertDialog.Builder(BookComplintActivity.this).create();
                            dialog.setTitle("Message !");
                            dialog.setMessage(pojo.getMESSAGE());
                            dialog.setIcon(R.drawable.success);
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;
                            dialog.show();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    onBackPressed();
                                }
                            }, 1500);

                        } else if (pojo.getSTATUSCODE().equals("3")) {
                            final AlertDialog dialog = new AlertDialog.Builder(BookComplintActivity.this).create();
                            dialog.setTitle("Message !");
                            dialog.setMessage(pojo.getMESSAGE());
                            dialog.setIcon(R.drawable.success);
                            // Unlike the other dialogs, this one keeps the default cancelable
                            // setting, so the user can dismiss it and stay on this screen.
                            dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;
                            dialog.show();
                        } else {
                            // rootView is the activity's content view, so the snackbar anchors to
                            // the whole screen rather than to the pressed button.
                            Snackbar.make(rootView, pojo.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<BookComplentPojo> call, Throwable t) {
                // Every failure, whether a timeout or not, shows the same message.
                if (isFinishing()) return;
                dialog.dismiss();
                Toast.makeText(BookComplintActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();

            }
        });

    }

    /**
     * This keeps the default behaviour; the close icon and both delayed handlers call it to finish
     * this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }
}
