/*
 * Finishes sign-up by sending the typed OTP together with the mobile, email, name, password and
 * date of birth held in SignUp's static fields, so SignUp must have filled them before this screen
 * opens. When the reply's ERROR is "0" it opens the login screen and closes this one; any other
 * code leaves the user here to try again.
 */
package sona2.enterprise.neww.demo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sona2.enterprise.neww.demo.pojo.PojoOtpRequest;

/**
 * Second step of sign-up: takes the OTP and registers the details SignUp kept in its static fields.
 */
public class OTPsubmit extends AppCompatActivity {
    EditText otp;
    Button submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otpsubmit);
        otp = (EditText) findViewById(R.id.otp);
        submit = (Button) findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked here; the OTP's length and characters are left to the
                // server.
                if (otp.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Vaild OTP Number!", Toast.LENGTH_SHORT).show();
                } else {
                    register(otp.getText().toString());
                }
            }
        });
    }

    private void register(String otpvalue) {
        final ProgressDialog pg = Dialogclass.dialog(OTPsubmit.this);
        pg.show();
        // The SignUp fields are read when submit is pressed, and they are passed in the same order
        // as the register call's parameters.
        Api.getClint().register(SignUp.mobile, SignUp.email, SignUp.name, SignUp.password, SignUp.dob, otpvalue).enqueue(new Callback<PojoOtpRequest>() {
            @Override
            public void onResponse(Call<PojoOtpRequest> call, Response<PojoOtpRequest> response) {
                pg.dismiss();
                if (response != null) {
                    // The server's MESSAGE is shown on every reply, whether or not the
                    // registration succeeded.
                    Toast.makeText(OTPsubmit.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    if (response.body().getERROR().equals("0")) {
                        // A new login screen is started because registering does not log the user
                        // in, so the next step is the password and OTP login.
                        startActivity(new Intent(OTPsubmit.this, LoginActivity.class));
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<PojoOtpRequest> call, Throwable t) {
                // On a transport failure only the spinner closes and the user stays on this screen
                // with the OTP still filled in.
                pg.dismiss();
            }
        });
    }
}
