package sona2.enterprise.neww.demo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sona2.enterprise.neww.demo.pojo.ForgotPasswordPojo;

/**
 * Forgot password: collects a mobile number and, once at least 10 characters were entered, asks
 * the server to send the password.
 */
public class OtpSend extends AppCompatActivity {
    ImageView  back;
    RelativeLayout relativeLayout;
    EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_send);
        back = findViewById(R.id.back);
        relativeLayout = findViewById(R.id.anim_layout);
        editText = findViewById(R.id.mobile_number);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int len = editText.getText().length();
                // Only the length is checked, so 10 or more characters of any kind pass, and a
                // passing entry is sent to forgetpasswordvalue, whose MESSAGE is shown.
                if(len<10){
                    Toast.makeText(getApplicationContext(), "Please Enter 10 digit Numbers", Toast.LENGTH_SHORT).show();
                } else {
                    Api.getClint().forgetpasswordvalue(editText.getText().toString()).enqueue(new Callback<ForgotPasswordPojo>() {
                        @Override
                        public void onResponse(Call<ForgotPasswordPojo> call, Response<ForgotPasswordPojo> response) {
                            Toast.makeText(OtpSend.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFailure(Call<ForgotPasswordPojo> call, Throwable t) {
                        }
                    });
                }

            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
