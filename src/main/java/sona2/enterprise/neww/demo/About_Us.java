/*
 * Shows the app's version and an about-us text fetched from the server. onCreate binds the views,
 * wires the back arrow, writes the installed package's versionName into the login button's label,
 * and then starts one asynchronous request. That request's callback either fills the title and
 * about text or reports the server's error code.
 */
package sona2.enterprise.neww.demo;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sona2.enterprise.neww.demo.pojo.AboutUsPojo;

public class About_Us extends AppCompatActivity {
    TextView version;
    ImageView back,logovalue;
    TextView titlevalue,aboutusdata;
    Button login;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about__us);
         version=findViewById(R.id.ver);
         back=findViewById(R.id.back);
         logovalue=findViewById(R.id.logovalue);
         titlevalue=findViewById(R.id.titlevalue);
         aboutusdata=findViewById(R.id.aboutusdata);
         login=findViewById(R.id.login);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // If the package lookup throws, the exception is printed and the button keeps whatever
        // text the layout gave it.
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String version1 = info.versionName;
            login.setText("version code  "+version1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The request is sent with an empty string as its token rather than a value read from
        // preferences.
        aboutusdetaile("");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    private void aboutusdetaile(String token) {
        final ProgressDialog pd = Dialogclass.dialog(About_Us.this);
        pd.show();
        Call<AboutUsPojo> apiCall = Api.getClint().aboutusdetail(token);
        apiCall.enqueue(new Callback<AboutUsPojo>() {
            @Override
            public void onResponse(Call<AboutUsPojo> call, Response<AboutUsPojo> response) {
                // The progress dialog is closed first so it goes away on every response path,
                // including a null body, where nothing else is shown.
                pd.dismiss();
                if (response.body()!=null){
                    if (response.body().getERROR().equals("0")) {
                        // Each detail entry overwrites the same two views, so only the last one
                        // stays visible; with two entries, the second's company name and text
                        // remain on screen.
                        for (int i=0;i<response.body().getDetails().size();i++){
                            String companyname=(response.body().getDetails().get(i).getCompanyName());
                            String aboutus=(response.body().getDetails().get(i).getAboutus());
                            String logos=(response.body().getDetails().get(i).getLogo());
                            titlevalue.setText(companyname);
                            aboutusdata.setText(aboutus);
                        }
                    }
                    else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(About_Us.this,response.body().getMESSAGE(),About_Us.this);
                    }else {
                        Toast.makeText(About_Us.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }}

                }

            @Override
            public void onFailure(Call<AboutUsPojo> call, Throwable t) {
                // A failed call closes the progress dialog and shows the failure.
                pd.dismiss();
                Toast.makeText(About_Us.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }

        });
    }
}
