/*
 * Shows account details for a DTH subscriber, looked up by operator code and number. Both values
 * come from static fields that must be set before the activity is created, because onCreate binds
 * the text views and calls infocheck straight away. infocheck sends id, pass and those two values
 * through Api.getRoffer().infodata. On an ERROR of "0" with data it copies each detail into its
 * text view, "9" hands over to Dialogclass.authdialog, and other outcomes show the server message
 * in a toast.
 */
package sona2.enterprise.neww.demo;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sona2.enterprise.neww.demo.pojo.InfoDthPojo;

public class DthActivity extends AppCompatActivity implements RofferInterface {
    TextView page_title;
    ImageView back;

    /**
     * Sent as the first two arguments of every infodata request.
     */
    String id = "YOUR_API_ID";
    String pass = "YOUR_API_PASSWORD";
    /**
     * Static and read only when infocheck runs, so a caller must assign both before starting the
     * activity. Otherwise the empty defaults are sent, and any value set once stays for later
     * instances.
     */
    public static String opretorcode = "";
    public static String mobilenumber = "";
    TextView pincode, mobilenumber1, username, vc, rmn, rcdate, monthlyammount, balnce, addresss, distric, city, satte;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dth);
        pincode = (TextView) findViewById(R.id.pincode);
        username = (TextView) findViewById(R.id.username);
        vc = (TextView) findViewById(R.id.vc);
        rmn = (TextView) findViewById(R.id.rmn);
        mobilenumber1 = (TextView) findViewById(R.id.mobilenumber);
        rcdate = (TextView) findViewById(R.id.rcdate);
        monthlyammount = (TextView) findViewById(R.id.monthlyammount);
        balnce = (TextView) findViewById(R.id.balnce);
        addresss = (TextView) findViewById(R.id.addresss);
        distric = (TextView) findViewById(R.id.distric);
        city = (TextView) findViewById(R.id.city);
        satte = (TextView) findViewById(R.id.satte);
        page_title=(TextView)findViewById(R.id.page_title);
        page_title.setText("DTH");
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Called from onCreate, so each creation of the activity, including one after rotation,
        // sends a new request.
        infocheck();
    }

    /**
     * Runs the lookup asynchronously; the text views stay empty until onResponse fills them.
     */
    private void infocheck() {

        final ProgressDialog dialog = new ProgressDialog(DthActivity.this);
        dialog.setMessage("Please wait...");
        // Only outside taps are blocked, so the back key can still cancel the dialog during the
        // request.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<InfoDthPojo> call2= Api.getRoffer().infodata(id,pass,opretorcode,mobilenumber);
        call2.enqueue(new Callback<InfoDthPojo>() {
            @Override
            public void onResponse(Call<InfoDthPojo> call, Response<InfoDthPojo> response) {
                dialog.dismiss();

                // A non-success HTTP status only closes the progress dialog; nothing else is
                // shown.
                if (response.isSuccessful()){
                    InfoDthPojo infoDthPojo=response.body();
                    // Error codes are compared as strings in this order: "1", then "0", then "9",
                    // then anything else.
                    if (infoDthPojo.getError().equals("1")){
                        Toast.makeText(DthActivity.this, infoDthPojo.getMessage(), Toast.LENGTH_SHORT).show();
                    }else if (infoDthPojo.getError().equals("0")){
                        // A success without a DATA object ends in a toast with the server message
                        // and leaves the views unfilled.
                        if (response.body().getDATA() == null){
                            Toast.makeText(DthActivity.this, infoDthPojo.getMessage(), Toast.LENGTH_SHORT).show();
                        }else {
                            String name=response.body().getDATA().getName();
                            String vcdata=response.body().getDATA().getVC();
                            String rnmdata=response.body().getDATA().getRmn();
                            String balnce1=response.body().getDATA().getBalance();
                            String monthlyammountdata=response.body().getDATA().getMonthly();
                            String rcdate1=response.body().getDATA().getNextRechargeDate();
                            String addresss1=response.body().getDATA().getAddress();
                            String distric1=response.body().getDATA().getDistrict();
                            String city1=response.body().getDATA().getCity();
                            String satte1=response.body().getDATA().getState();
                            String pincode1=response.body().getDATA().getPinCode();
                            // TextView turns a null value into empty text, so a missing field
                            // leaves its view blank.
                            username.setText(name);
                            vc.setText(vcdata);
                            rmn.setText(rnmdata);
                            rcdate.setText(rcdate1);
                            monthlyammount.setText(monthlyammountdata);
                            balnce.setText(balnce1);
                            addresss.setText(addresss1);
                            distric.setText(distric1);
                            city.setText(city1);
                            satte.setText(satte1);
                            pincode.setText(pincode1);
                        }


                    }else if (response.body().getError().equals("9")) {

                        // The activity serves as both context and activity, so the logout button
                        // finishes this screen.
                        Dialogclass.authdialog(DthActivity.this,response.body().getMessage(),DthActivity.this);
                    }else{
                        Toast.makeText(DthActivity.this, infoDthPojo.getMessage(), Toast.LENGTH_SHORT).show();
                    }


                }

            }

            @Override
            public void onFailure(Call<InfoDthPojo> call, Throwable t) {
                dialog.dismiss();
                // Every failure shows the same toast; the throwable is ignored.
                Toast.makeText(DthActivity.this, "Connection time out! ", Toast.LENGTH_SHORT).show();

            }
        });


    }



    /**
     * Required by RofferInterface. Its body is empty, so a price handed to this activity has no
     * effect.
     */
    @Override
    public void price(String price) {

    }
}
