/*
 * Collects mobile, email, name, password and date of birth, checks them locally, and then asks the
 * server through Api for an OTP for the mobile number and email. An ERROR of "0" clears the form
 * and moves on to OTPsubmit, while the entered values stay in public static fields that other
 * classes can read. Any other code shows the server message in an alert. onCreate also sets fade
 * window transitions on Lollipop and newer, and slides and fades in the title and logo.
 */
package sona2.enterprise.neww.demo;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.transition.Fade;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sona2.enterprise.neww.demo.pojo.PojoOtpRequest;

public class SignUp extends AppCompatActivity {
    Button register;
    EditText medit,emailEdit,nameEdit,passEdit,dobEdit;
    Animation leftanim,rightanim,fade;
    ImageView ezyImg,back;
    TextView welcome;

    /**
     * Public static copies of the submitted form. userRegister fills them just before the OTP
     * request, and they outlive this activity.
     */
    public static String mobile;
    public static String email;
    public static String name;
    public static String password;
    public static String dob;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, because the window throws
        // once content has been set.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_sign_up);
        welcome=findViewById(R.id.wel);
        ezyImg=findViewById(R.id.ezyImg);
        back=findViewById(R.id.back);
        register=findViewById(R.id.reset);
        medit=findViewById(R.id.mobile_number);
        emailEdit=findViewById(R.id.email);
        nameEdit=findViewById(R.id.name);
        passEdit=findViewById(R.id.password);
        dobEdit=findViewById(R.id.dob);

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order and stop at the first failure: any empty field, then the
                // email pattern, then the number length, then a password of at least 6 characters.
                // For example, a 9-digit number with a valid email gets the 10-digit message.
                if (medit.getText().toString().equals("") || emailEdit.getText().toString().equals("") || nameEdit.getText().toString().equals("") || passEdit.getText().toString().equals("") || dobEdit.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(),"Please fill all the details !",Toast.LENGTH_SHORT).show();
                }else if (!Patterns.EMAIL_ADDRESS.matcher(emailEdit.getText().toString()).matches()){
                    Toast.makeText(getApplicationContext(),"Please fill all the details !",Toast.LENGTH_SHORT).show();
                }else if (medit.getText().toString().length() < 10 || medit.getText().toString().length() > 10){
                    Toast.makeText(getApplicationContext(),"Please enter 10 digit number",Toast.LENGTH_SHORT).show();
                }else if (passEdit.getText().toString().length() < 6){
                    Toast.makeText(getApplicationContext(),"Please enter 4 digit passsword",Toast.LENGTH_SHORT).show();
                }
                else{
                    userRegister();
                }

            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });



        setupWindowAnimations();
        leftanim= AnimationUtils.loadAnimation(this,R.anim.slide_left);
        rightanim= AnimationUtils.loadAnimation(this,R.anim.slide_right);
        fade= AnimationUtils.loadAnimation(this,R.anim.fade);

        // AnimationSet(false) lets each child keep its own interpolator. The same fade goes into
        // both sets, so the title and the logo each fade while running a different slide.
        AnimationSet left = new AnimationSet(false);
        left.addAnimation(leftanim);
        left.addAnimation(fade);

        AnimationSet right = new AnimationSet(false);
        right.addAnimation(rightanim);
        right.addAnimation(fade);

        welcome.startAnimation(left);
        ezyImg.startAnimation(right);
    }

    private void userRegister() {
        // Only the mobile number is trimmed; the other fields are stored exactly as typed.
        mobile = medit.getText().toString().trim();
        email = emailEdit.getText().toString();
        name = nameEdit.getText().toString();
        password = passEdit.getText().toString();
        dob = dobEdit.getText().toString();
        final ProgressDialog progressDialog = Dialogclass.dialog(SignUp.this);
        progressDialog.show();
        // The request is asynchronous. Retrofit on Android runs these callbacks on the main
        // thread, which is why they can touch views directly.
        Api.getClint().otpRequest(mobile,email).enqueue(new Callback<PojoOtpRequest>() {
            @Override
            public void onResponse(Call<PojoOtpRequest> call, Response<PojoOtpRequest> response) {
                progressDialog.dismiss();
                // An HTTP error reply has a null body and only closes the progress dialog.
                if (response.body()!=null){
                    // "0" is the only code treated as success. Success empties every field before
                    // leaving the screen.
                    if (response.body().getERROR().equals("0")){
                        medit.setText("");
                        emailEdit.setText("");
                        nameEdit.setText("");
                        passEdit.setText("");
                        dobEdit.setText("");
                        Intent i = new Intent(getApplicationContext(),OTPsubmit.class);
                        startActivity(i);
                        // Finishing here removes the form from the back stack, so pressing back on
                        // OTPsubmit does not return to it.
                        finish();
                        Toast.makeText(SignUp.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }else {
                        // For any other code, the server message appears in an alert whose button
                        // only closes it. The form keeps its input, so the user can correct it and
                        // try again.
                        AlertDialog.Builder builder = new AlertDialog.Builder(SignUp.this);
                        builder.setIcon(R.drawable.warning);
                        builder.setMessage(response.body().getMESSAGE());
                        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                }
            }

            @Override
            public void onFailure(Call<PojoOtpRequest> call, Throwable t) {
                // On a network failure the progress dialog is closed and the failure is shown.
                progressDialog.dismiss();
                Toast.makeText(SignUp.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


    }



    private void setupWindowAnimations() {

        // Fade window transitions need API 21. Older devices get no window transition but still
        // run the view animations started in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Fade fade = new Fade();
            // Both the enter and the return fade last 1000 ms.
            fade.setDuration(1000);
            getWindow().setEnterTransition(fade);

            Fade fade1 = new Fade();
            fade1.setDuration(1000);
            getWindow().setReturnTransition(fade1);
        }
    }

    /**
     * This only defers to the default, and the back icon calls it, so the icon and the system back
     * key behave the same.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }



}
