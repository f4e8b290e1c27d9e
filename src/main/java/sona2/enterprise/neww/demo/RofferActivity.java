/*
 * Fetches the plan list for the mobile number and operator code held in its static fields and
 * shows it through PlansAdapter. Callers must set mobilenumber and opretorcode before starting the
 * activity, because onCreate sends the request at once. When a price is picked, the number,
 * operator and price are written into Prepaid_Recharges' static fields, that screen is started,
 * and this one finishes. The call and the progress dialog are kept in fields so onDestroy can
 * cancel and close them.
 */
package sona2.enterprise.neww.demo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sona2.enterprise.neww.demo.Adapters.PlansAdapter;
import sona2.enterprise.neww.demo.pojo.PojoRoffer;
import sona2.enterprise.neww.demo.pojo.RDATum;

public class RofferActivity extends AppCompatActivity implements RofferInterface {

    RecyclerView recyclerView;

    /**
     * These are static and shared by every instance. They are read when the request is built and
     * again when a price is picked.
     */
    public static String mobilenumber = "", opretorcode = "";
    /**
     * Replaced wholesale by the server's list on success; the starting empty list is never shown.
     */
    ArrayList<RDATum> list = new ArrayList<>();
    PlansAdapter plansAdapter;
    Fragment fragment;
    ImageView back;
    String mobile_number, operatorCode, operator_postion;
    TextView page_title;
    String id = "YOUR_ID",pass="YOUR_PASSWORD";
    ProgressDialog dialog;
    /**
     * Kept as a field so onDestroy can cancel the request if the screen closes first.
     */
    Call<PojoRoffer> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roffer);
        page_title = (TextView) findViewById(R.id.page_title);
        page_title.setText("Roffer");
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // roffer runs last, so the RecyclerView already has its layout manager when the callback
        // attaches the adapter.
        roffer();
    }

    private void roffer(){

        // Touching outside does not cancel this dialog, so it closes only in onResponse,
        // onFailure or onDestroy.
        dialog = new ProgressDialog(RofferActivity.this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();


        call= Api.getClint().getOffer( mobilenumber,opretorcode);
        call.enqueue(new Callback<PojoRoffer>() {
            @Override
            public void onResponse(Call<PojoRoffer> call, Response<PojoRoffer> response) {

                dialog.dismiss();
                // Only HTTP-successful replies are read. Anything else just closes the dialog with
                // no message.
                if (response.isSuccessful()){
                    PojoRoffer pojoRoffer1 = response.body();

                    // STATUS "1" means the server sent plans. Any other value shows the server's
                    // MESSAGE instead.
                    if (pojoRoffer1.getSTATUS().equals("1")){
                       list = pojoRoffer1.getRDATA();

                       // This local listener, not the activity's own price method, is what the
                       // adapter calls when a plan is tapped.
                       RofferInterface rofferInterface= new RofferInterface() {
                           @Override
                           public void price(final String price) {

                               final Intent intent = new Intent(RofferActivity.this, Prepaid_Recharges.class);
                               Prepaid_Recharges.mobiledata  = mobilenumber;
                               Prepaid_Recharges.opretorcode = opretorcode;
                               Prepaid_Recharges.ammount     = String.valueOf(price);
                               startActivity(intent);
                               finish();

                           }
                       };

                       // The plan list goes in the adapter's second argument with every other list
                       // slot null; the Select fragments fill different slots.
                       plansAdapter = new PlansAdapter(RofferActivity.this,list,rofferInterface,null,null,null,null,null,null,null,null);
                       recyclerView.setAdapter(plansAdapter);
                    }else {
                        Toast.makeText(RofferActivity.this, pojoRoffer1.getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<PojoRoffer> call, Throwable t) {
                dialog.dismiss();
                // onDestroy's cancel makes Retrofit report the call through onFailure with
                // isCanceled true. The check keeps that case from showing a timeout toast.
                if (!call.isCanceled()) Toast.makeText(RofferActivity.this, "Connection time out! ", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** A request still running when the screen goes is cancelled, and its dialog closed. */
    @Override
    protected void onDestroy() {
        call.cancel();
        dialog.dismiss();
        super.onDestroy();
    }

    /**
     * The adapter is given the anonymous listener built in roffer rather than this activity, so
     * picking a plan does not reach this method.
     */
    @Override
    public void price(String price) {

    }

}
