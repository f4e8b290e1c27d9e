/*
 * Shows the signed-in user's profile and lets them change their name. On start it reads the stored
 * user type and auth token from shared preferences. It fetches the profile through Api and fills
 * the mobile, email, name and date fields. Save sends the edited name with the token, and success
 * opens Home and closes this screen. Both requests read the reply the same way: ERROR "0" is
 * success, "9" goes to Dialogclass.authdialog, and any other code shows MESSAGE as a toast.
 */
package sona2.enterprise.neww.demo;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sona2.enterprise.neww.demo.pojo.UpdateUserProfilePojo;
import sona2.enterprise.neww.demo.pojo.UserProfilePojo;

public class Profile extends AppCompatActivity {
    EditText name, dob;
    LinearLayout lay;
    ImageView back;
    /**
     * The date view shows the DOB from the server, and usertype shows the value stored in
     * preferences; neither is sent back on save.
     */
    TextView mobilenumber,emaileid,date,savedata,usertype;
    private DatePickerDialog datePickerDialog;

    private SimpleDateFormat dateFormatter;
    Calendar c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        back=findViewById(R.id.back);
        savedata=findViewById(R.id.savedata);
        mobilenumber=findViewById(R.id.mobilenumber);
        emaileid=findViewById(R.id.emaileid);
        name=findViewById(R.id.name);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The "usertype" preferences hold the user type under the key "user". If nothing is
        // stored, the label is set to an empty string.
        SharedPreferences usertypedata=getSharedPreferences("usertype",MODE_PRIVATE);
        String usertype1=usertypedata.getString("user","");
        usertype=findViewById(R.id.usertype);
        usertype.setText(usertype1);

        // initView assigns the date field, and userdata's callback writes into it. It must
        // therefore run before userdata is called.
        initView();

        dateFormatter = new SimpleDateFormat("yyyy-mm-dd");
        // The token sits under key "token" in the "tokenvalue" preferences. An empty string is
        // sent when none is stored.
        SharedPreferences logindatatoken=getSharedPreferences("tokenvalue",MODE_PRIVATE);
        String tokenvalue=logindatatoken.getString("token","");
        userdata(tokenvalue);

       savedata.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // The token is read again on every click instead of being reused from onCreate, so
               // the value stored at click time is sent.
               SharedPreferences logindatatoken=getSharedPreferences("tokenvalue",MODE_PRIVATE);
               String token=logindatatoken.getString("token","");
               // Only the name goes to the server; mobile number, email and date are display only.
               String usernaem=name.getText().toString();
               updateuserdata(token,usernaem);
           }
       });
    }

    @Override
    public void onBackPressed() {

            super.onBackPressed();


    }
    private void initView() {
        date = (TextView) findViewById(R.id.date);
        lay = (LinearLayout) findViewById(R.id.lay);
        Calendar.getInstance();
        // TYPE_NULL gives the date view no text input type, so no keyboard is offered for it.
        date.setInputType(InputType.TYPE_NULL);
        date.requestFocus();
    }


    private void userdata(String token) {

        // The dialog is shown before the request is queued. Both callbacks dismiss it first, so it
        // closes whatever the outcome.
        final ProgressDialog pg = Dialogclass.dialog(Profile.this);
        pg.show();
        // Retrofit runs enqueue off the main thread and delivers the callbacks on the main thread,
        // so the views can be set directly inside them.
        Call<UserProfilePojo> call=Api.getClint().userprofiledata(token);
        call.enqueue(new Callback<UserProfilePojo>() {
            @Override
            public void onResponse(Call<UserProfilePojo> call, Response<UserProfilePojo> response) {
                pg.dismiss();
                // A null body, as Retrofit returns for a non-2xx reply, leaves the fields as they
                // are and shows no message.
                if (response.body()!=null){
                    if (response.body().getERROR().equals("0")){
                       String mobilenumber1= response.body().getMOBILENUMBER();
                        String email= response.body().getEMAIL();
                        String username= response.body().getUSERNAME();
                        String dob= response.body().getDOB();
                        date.setText(dob);

                        mobilenumber.setText(mobilenumber1);
                        emaileid.setText(email);
                        name.setText(username);

                    }
                    else if (response.body().getERROR().equals("9")){
                        // Code "9" hands the server's message to Dialogclass.authdialog, passing
                        // this activity both as context and as the second argument.
                        Dialogclass.authdialog(Profile.this,response.body().getMESSAGE(),Profile.this);
                    }else
                    {
                        Toast.makeText(Profile.this,response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserProfilePojo> call, Throwable t) {
                // A failed request closes the dialog and shows the failure; the fields stay empty.
                pg.dismiss();
                Toast.makeText(Profile.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The name parameter is the edited text from the name field and hides the EditText field of
     * the same name inside this method.
     */
    private void  updateuserdata(String token,String name){

        final ProgressDialog pg = Dialogclass.dialog(Profile.this);
        pg.show();
        Call<UpdateUserProfilePojo> call=Api.getClint().updateuserprofile(token,name);
        call.enqueue(new Callback<UpdateUserProfilePojo>() {
            @Override
            public void onResponse(Call<UpdateUserProfilePojo> call, Response<UpdateUserProfilePojo> response) {
                pg.dismiss();
                if (response.body()!=null){
                    if (response.body().getERROR().equals("0")){

                        // On success Home is started and this activity finished. The toast after
                        // finish still shows, because it uses this activity's context, which
                        // remains usable at that point.
                        Intent intent=new Intent(Profile.this,Home.class);
                        startActivity(intent);
                        finish();
                        Toast.makeText(Profile.this,response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();

                    }
                    else if (response.body().getERROR().equals("9")){
                        Dialogclass.authdialog(Profile.this,response.body().getMESSAGE(),Profile.this);
                    }else
                    {
                        Toast.makeText(Profile.this,response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateUserProfilePojo> call, Throwable t) {
                pg.dismiss();
                Toast.makeText(Profile.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    }
