/*
 * Decides at launch whether the user can skip login, and otherwise builds the login form and an
 * OTP dialog that is reused. Login takes two network calls: loginrequest sends the mobile number
 * and password and opens the dialog when ERROR is "0". otpverify then sends the same mobile field
 * with the typed OTP and, on success, stores the token, user type and login flag before starting
 * Home. Each call shows a progress dialog that its callbacks dismiss before anything else. The
 * tokenvalue and login_store preference files written here are the ones onCreate reads on the next
 * launch.
 */
package sona2.enterprise.neww.demo;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sona2.enterprise.neww.demo.pojo.LogInPojo;
import sona2.enterprise.neww.demo.pojo.OtpVerify;

/**
 * Launcher: password login, then the OTP in the customerverifyed dialog. A stored "login_success"
 * with a token skips straight to Home.
 */
public class LoginActivity extends AppCompatActivity {
    /**
     * otpInput and verifyButton belong to open_dialog's layout, not the activity's, and are bound
     * from the dialog in onCreate.
     */
    EditText mobile, password, otpInput;
    Button login, verifyButton;
    TextView signup, forgot;
    Dialog open_dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both reads default to an empty string, so on a first launch with nothing stored the
        // check below fails and the form is shown.
        String value = getSharedPreferences("login_store", MODE_PRIVATE).getString("value", "");
        String token = getSharedPreferences("tokenvalue", MODE_PRIVATE).getString("token", "");
        // Both conditions must hold: the login flag without a non-empty token still sends the user
        // through login again.
        if (value.equals("login_success") && !token.equals("")) {
            startActivity(new Intent(LoginActivity.this, Home.class));
            // finish drops the login screen so that Back from Home does not return to it, and
            // return stops onCreate from inflating views for an activity that is already
            // finishing.
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        mobile = (EditText) findViewById(R.id.mobile_number);
        password = (EditText) findViewById(R.id.password);
        login = (Button) findViewById(R.id.login);
        signup = (TextView) findViewById(R.id.signup);
        forgot = (TextView) findViewById(R.id.forgot);

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the length is checked: "98765" is rejected and any text of exactly ten
                // characters passes to the request.
                if (mobile.getText().toString().length() != 10) {
                    Toast.makeText(getApplicationContext(), "Please Enter 10 digit Numbers", Toast.LENGTH_SHORT).show();
                } else if (password.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please enter passsword", Toast.LENGTH_SHORT).show();
                } else {
                    loginrequest(mobile.getText().toString(), password.getText().toString());
                }
            }
        });
        signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, SignUp.class));
            }
        });
        forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, OtpSend.class));
            }
        });

        // Built once for each activity instance; every successful login call clears its field and
        // shows this same dialog again.
        open_dialog = new Dialog(this);
        open_dialog.setContentView(R.layout.customerverifyed);
        // findViewById is called on the dialog, since these views exist only in the
        // customerverifyed layout set just above.
        otpInput = (EditText) open_dialog.findViewById(R.id.cus_name);
        verifyButton = (Button) open_dialog.findViewById(R.id.register_button);
        // Touching outside closes the dialog, and the only way to reopen it is another press of
        // login, which sends a new login request.
        open_dialog.setCanceledOnTouchOutside(true);
        open_dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;
        // Set after setContentView so the dialog window spans the screen's width and takes its
        // content's height.
        open_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (otpInput.getText().toString().equals("")) {
                    Snackbar.make(otpInput, "Please Enter Vaild OTP Number!", Snackbar.LENGTH_LONG).show();
                } else {
                    // The mobile number is read from the login form at the moment of verifying,
                    // not kept from the earlier login call.
                    otpverify(mobile.getText().toString(), otpInput.getText().toString());
                }
            }
        });
    }

    /**
     * enqueue runs the request off the main thread, and Retrofit on Android delivers both
     * callbacks on the main thread, so they can touch views directly.
     */
    private void loginrequest(String mobileNumber, String pass) {
        final ProgressDialog pg = Dialogclass.dialog(LoginActivity.this);
        pg.show();
        Api.getClint().loginrequest(mobileNumber, pass).enqueue(new Callback<LogInPojo>() {
            @Override
            public void onResponse(Call<LogInPojo> call, Response<LogInPojo> response) {
                // Dismissed first so the spinner closes whatever the body says.
                pg.dismiss();
                if (response != null) {
                    // ERROR "0" means the password was right and an OTP was sent.
                    if (response.body().getERROR().equals("0")) {
                        otpInput.setText("");
                        open_dialog.show();
                    } else {
                        // Any other ERROR value shows the server's MESSAGE and leaves the OTP
                        // dialog closed.
                        Toast.makeText(LoginActivity.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<LogInPojo> call, Throwable t) {
                pg.dismiss();
                Toast.makeText(LoginActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void otpverify(String mobileNumber, String otp) {
        final ProgressDialog pg = Dialogclass.dialog(LoginActivity.this);
        pg.show();
        Api.getClint().otpverify(mobileNumber, otp).enqueue(new Callback<OtpVerify>() {
            @Override
            public void onResponse(Call<OtpVerify> call, Response<OtpVerify> response) {
                pg.dismiss();
                if (response != null) {
                    // Here "0" means the OTP was accepted for this mobile number.
                    if (response.body().getERROR().equals("0")) {
                        // Three separate preference files are each written with commit, which is
                        // synchronous, so all three are on disk before Home starts. The login flag
                        // comes last, after the token it depends on.
                        SharedPreferences.Editor Ed = getSharedPreferences("tokenvalue", MODE_PRIVATE).edit();
                        Ed.putString("token", response.body().getToken());
                        Ed.commit();
                        SharedPreferences.Editor Ed1 = getSharedPreferences("usertype", MODE_PRIVATE).edit();
                        Ed1.putString("user", response.body().getUSERTYPE());
                        Ed1.commit();
                        SharedPreferences.Editor Ed2 = getSharedPreferences("login_store", MODE_PRIVATE).edit();
                        Ed2.putString("value", "login_success");
                        Ed2.commit();
                        // The dialog is dismissed before finish so its window is not left attached
                        // to an activity that is closing.
                        open_dialog.dismiss();
                        startActivity(new Intent(LoginActivity.this, Home.class));
                        finish();
                    } else {
                        // On a rejected OTP the dialog stays open, so the user can type a new code
                        // and press verify again.
                        Toast.makeText(LoginActivity.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<OtpVerify> call, Throwable t) {
                pg.dismiss();
                Toast.makeText(LoginActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }
}
