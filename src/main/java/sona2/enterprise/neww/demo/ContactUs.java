/*
 * Shows a contact screen whose text fields are filled from a contact-details request, and reveals
 * its four card layouts one after another with slide animations before fading in the contact text.
 * The request, the dialer tap and the animation chain run on their own. They share only the views
 * and the static phone number: the response writes it and the call tap reads it. The reveal is a
 * chain of delayed runnables on one Handler, each step scheduling the next.
 */
package sona2.enterprise.neww.demo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sona2.enterprise.neww.demo.pojo.ContactPojo;

public class ContactUs extends AppCompatActivity {

    /**
     * Four cards are revealed in order. The first animates at once; the other three start
     * INVISIBLE and are shown by the delayed chain.
     */
    RelativeLayout hangout_Relativelayout1,hangout_Relativelayout2,
            hangout_Relativelayout3,hangout_Relativelayout4;

    ImageView back;
    TextView contact_text;
    Animation bottomanim,fadeAnim;
    private static final int STEP_ONE_COMPLETE = 0;
    private static final int STEP_TWO_COMPLETE = 1;
    /**
     * The Handler is built with no Looper argument, so it binds to the thread creating the
     * activity, the main thread, and its posted runnables may touch views.
     */
    Handler handler = new Handler();
    /**
     * This field is static, so the number outlives this activity instance and is shared by all of
     * them. Each successful contact response overwrites it, and the call tap reads it.
     */
    private static String mobilenumberdata="";
    TextView hangeoutid,companyname,address,supporttime,supportemaile,customersupport,calldata;
    ImageView logovalue;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        hangout_Relativelayout1=(RelativeLayout)findViewById(R.id.hangout_layout);
        hangout_Relativelayout2=(RelativeLayout)findViewById(R.id.hangout_layout2);
        hangout_Relativelayout3=(RelativeLayout)findViewById(R.id.hangout_layout3);
        hangout_Relativelayout4=(RelativeLayout)findViewById(R.id.hangout_layout4);

        contact_text=(TextView)findViewById(R.id.contacttext);
        hangeoutid=(TextView)findViewById(R.id.hangeoutid);
        companyname=(TextView)findViewById(R.id.companyname);
        address=(TextView)findViewById(R.id.address);
        supporttime=(TextView)findViewById(R.id.supporttime);
        supportemaile=(TextView)findViewById(R.id.supportemaile);
        customersupport=(TextView)findViewById(R.id.customersupport);
        calldata=(TextView)findViewById(R.id.calldata);

        // ACTION_DIAL opens the dialer with the number filled in instead of placing the call, so
        // this tap needs no call permission.
        calldata.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel",mobilenumberdata,null));
                startActivity(intent);
            }
        });
        logovalue=(ImageView)findViewById(R.id.logovalue);

        // The request starts before the animations are set up. Retrofit delivers its callback
        // later on the main thread, so its view updates run after onCreate finishes.
        contactdetaile("");
        back=(ImageView)findViewById(R.id.back) ;
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        bottomanim= AnimationUtils.loadAnimation(this,R.anim.bottom_to_top);
        hangout_Relativelayout1.startAnimation(bottomanim);
        // These are hidden here so they do not show before their turn in the delayed chain.
        hangout_Relativelayout2.setVisibility(View.INVISIBLE);
        hangout_Relativelayout3.setVisibility(View.INVISIBLE);
        hangout_Relativelayout4.setVisibility(View.INVISIBLE);
        contact_text.setVisibility(View.INVISIBLE);

        // Each step posts the next one 400 ms after it runs. Layout 2 appears at about 400 ms,
        // layout 3 at 800, layout 4 at 1200 and the contact text at 1600.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                hangout_Relativelayout2.setVisibility(View.VISIBLE);
                // A fresh Animation is loaded for each card, so every layout gets its own instance
                // instead of sharing the one started on the first.
                bottomanim= AnimationUtils.loadAnimation(ContactUs.this,R.anim.bottom_to_top);
                hangout_Relativelayout2.startAnimation(bottomanim);
                anim3();

            }
        }, 400);

    }

    /**
     * This is the third link of the chain: it shows layout 3 and then schedules the fourth card.
     */
    private void anim3() {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                hangout_Relativelayout3.setVisibility(View.VISIBLE);
                bottomanim= AnimationUtils.loadAnimation(ContactUs.this,R.anim.bottom_to_top);
                hangout_Relativelayout3.startAnimation(bottomanim);
                anim4();

            }
        }, 400);
    }

    /**
     * This is the fourth link: it shows the last card and then schedules the text fade.
     */
    private void anim4() {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                hangout_Relativelayout4.setVisibility(View.VISIBLE);
                bottomanim= AnimationUtils.loadAnimation(ContactUs.this,R.anim.bottom_to_top);
                hangout_Relativelayout4.startAnimation(bottomanim);
                textanim();

            }
        }, 400);
    }

    /**
     * This is the last link. setDuration forces the fade to 1000 ms whatever duration the fade
     * resource declares.
     */
    private void textanim() {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                fadeAnim= AnimationUtils.loadAnimation(ContactUs.this,R.anim.fade);
                contact_text.setVisibility(View.VISIBLE);
                fadeAnim.setDuration(1000);
                contact_text.startAnimation(fadeAnim);
            }
        }, 400);
    }
    /**
     * It only defers to the default handling; the back image's click also comes here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * A progress dialog is shown before the request and dismissed first thing in both callbacks,
     * so it closes whether the call succeeds or fails.
     */
    private void contactdetaile(String token) {
        final ProgressDialog progressDialog = Dialogclass.dialog(ContactUs.this);
        progressDialog.show();
        Api.getClint().contactdetail(token).enqueue(new Callback<ContactPojo>() {
            @Override
            public void onResponse(Call<ContactPojo> call, Response<ContactPojo> response) {
                progressDialog.dismiss();
                // A null body, as Retrofit returns for a non-2xx response, skips all handling and
                // leaves the views as laid out.
                if(response.body()!=null) {
                    // ERROR "0" fills the views. "9" hands the server message to
                    // Dialogclass.authdialog, and any other code shows the message as a short
                    // toast.
                    if (response.body().getERROR().equals("0")) {
                        // Every entry writes the same views, so with several details the last one
                        // wins; an empty list changes nothing.
                        for (int i = 0; i < response.body().getDetails().size(); i++) {
                            String companyName = response.body().getDetails().get(i).getCompanyName();
                            String supportId = response.body().getDetails().get(i).getSupportId();
                            String phon = response.body().getDetails().get(i).getPhon();
                            String officeAddress = response.body().getDetails().get(i).getOfficeAddress();
                            String hangoutId = response.body().getDetails().get(i).getHangoutId();
                            String image = response.body().getDetails().get(i).getImage();
                            // The phone is kept for the dial listener as well as shown in the
                            // customer support field.
                            mobilenumberdata = phon;
                            companyname.setText(companyName);
                            address.setText(officeAddress);
                            hangeoutid.setText(hangoutId);
                            customersupport.setText(phon);
                            supportemaile.setText(supportId);
                        }
                    }else if(response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(ContactUs.this, response.body().getMESSAGE(), ContactUs.this);
                    }
                    else    {
                        Toast.makeText(ContactUs.this,response.body().getMESSAGE(),Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ContactPojo> call, Throwable t) {
                // On a network or conversion failure the throwable's message is shown as a toast.
                progressDialog.dismiss();
                Toast.makeText(ContactUs.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }
}
