package sona2.enterprise.neww.demo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

/**
 * Screen that collects a mobile number. The tap handler only checks that at least 10 characters
 * were entered.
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
                // passing entry does nothing further here.
                if(len<10){
                    Toast.makeText(getApplicationContext(), "Please Enter 10 digit Numbers", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
