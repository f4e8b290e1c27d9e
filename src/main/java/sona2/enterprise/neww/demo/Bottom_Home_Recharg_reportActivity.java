/*
 * Shows a list of recharge transactions filtered by the status that the caller stores in the
 * static status field before launching. onCreate builds today's date as "MM/dd/yyyy", reads the
 * token and the "title" extra, and sets up a single-column list with a scroll listener that tracks
 * paging counters. It then calls ststusdata with today's date as both from and to dates.
 * performPaging queries a different endpoint by page number and page size and handles error "9"
 * with its own logout dialog. Both request methods clear and refill the shared rechargreportmenus
 * list, then attach a new adapter.
 */
package sona2.enterprise.neww.demo;

import android.app.ActionBar;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wang.avi.AVLoadingIndicatorView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

import sona2.enterprise.neww.demo.Adapters.RechargreportAdapter;
import sona2.enterprise.neww.demo.model.Rechargreportmenu;
import sona2.enterprise.neww.demo.pojo.RechargReportPojo;

public class Bottom_Home_Recharg_reportActivity extends AppCompatActivity {
    ImageView back;
    RecyclerView recycleview;
    TextView amount,textAmount;
    String tokenvalue;
    /**
     * Formats dates as zero-padded month/day/year. Its output is sent to the server as the
     * report's date range.
     */
    SimpleDateFormat currentDate;
    ArrayList<Rechargreportmenu> rechargreportmenus = new ArrayList<>();
    String thisDate;
    LinearLayout layoutvalue;
    /**
     * Static, so the title view outlives this activity instance.
     */
    public static TextView title;
    String title_Name;
    /**
     * Filter sent to the report endpoint. The home fragment sets it just before starting this
     * activity; it starts as "".
     */
    public static String status="";
    AVLoadingIndicatorView pagingProgress;
    LinearLayoutManager linearLayoutManager;
    /**
     * Scroll bookkeeping: how many rows are attached, how many the adapter holds, and the first
     * visible position.
     */
    int visibleItem, totalItemCount, pastVisible;
    /**
     * true while a page is treated as still loading. It is cleared once the adapter's item count
     * grows past previousTotal.
     */
    boolean isLoading = true;
    int page_number = 1;
    /**
     * Page size passed to performPaging's request.
     */
    int item_count = 10;
    int previousTotal = 0;
    int viewThrshold = 1;
    String pagingMode="scroll";
    /**
     * Holds the most recently started call. Both request methods reassign it.
     */
    Call<RechargReportPojo> reportCall;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom__home__recharg_report);
        currentDate = new SimpleDateFormat("MM/dd/yyyy");

        pagingProgress = (AVLoadingIndicatorView)findViewById(R.id.pagingprogress);
        layoutvalue = (LinearLayout)findViewById(R.id.layoutvalue);
        title = (TextView)findViewById(R.id.title);
        pagingProgress.setIndicator("LineSpinFadeLoaderIndicator");
        back = findViewById(R.id.back);
        recycleview = findViewById(R.id.recycleview);
        recycleview.setHasFixedSize(true);
        // GridLayoutManager with span 1 is a LinearLayoutManager subclass laying out one column.
        // It therefore fits the field's type and offers findFirstVisibleItemPosition.
        linearLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setItemAnimator(new DefaultItemAnimator());
        SharedPreferences prefs = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        tokenvalue = prefs.getString("token", "");

        Date cddate = new Date();
        thisDate = currentDate.format(cddate);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The starting Intent must carry extras. With none, getExtras() returns null and this line
        // throws.
        title_Name = getIntent().getExtras().getString("title");
        title.setText(title_Name);
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItem = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                pastVisible = linearLayoutManager.findFirstVisibleItemPosition();
                // Only downward scrolls (dy > 0) update the paging state.
                if (dy > 0) {
                    if (isLoading) {
                        // The first growth of the item count past previousTotal ends the loading
                        // state and records the new total.
                        if (totalItemCount > previousTotal) {
                            isLoading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    // Advances page_number once the last row comes within viewThrshold of the
                    // screen. For example, with 10 items, 5 attached and the first visible at 4:
                    // 10 - 5 = 5 and 4 + 1 = 5, so the check passes and page_number goes to 2.
                    if (!isLoading && (totalItemCount - visibleItem) <= (pastVisible + viewThrshold)) {
                        isLoading = true;
                        page_number++;
                        if(pagingMode.equals("null")){
                        }
                    }
                }
            }
        });
        // Passing the same date as from and to limits the report to today's records with the
        // chosen status.
        ststusdata(tokenvalue,status,thisDate,thisDate);



    }
    public void performPaging()
    {
        // This request sends only the token, page number and page size; neither status nor dates
        // are included.
        reportCall = Api.getClint().rechargreportdata(tokenvalue,page_number,item_count);
        recycleview.setVisibility(View.VISIBLE);
        pagingProgress.setVisibility(View.VISIBLE);
        pagingProgress.show();
        reportCall.enqueue(new retrofit2.Callback<RechargReportPojo>() {
            @Override
            public void onResponse(Call<RechargReportPojo> call, Response<RechargReportPojo> response) {
                pagingProgress.hide();
                pagingProgress.setVisibility(View.GONE);

                // Non-2xx responses only hide the spinner.
                if (response.isSuccessful()) {
                    RechargReportPojo commonResult = response.body();

                    // ERROR "9" builds a dialog here instead of using Dialogclass.authdialog. The
                    // dialog cannot be cancelled, so its button is the only way out.
                    if (commonResult.getERROR().equals("9")) {
                        final Dialog dialog = new Dialog(Bottom_Home_Recharg_reportActivity.this);
                        dialog.setContentView(R.layout.auth_error);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        TextView error =(TextView) dialog.findViewById(R.id.error);
                        Button error_button =(Button) dialog.findViewById(R.id.error_button);
                        error.setText(response.body().getMESSAGE().toString());

                        error_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Wipes the stored token, so later requests have no credentials
                                // until the user logs in again.
                                SharedPreferences.Editor clear = getSharedPreferences("tokenvalue", MODE_PRIVATE).edit();
                                clear.clear();
                                clear.apply();
                                clear.commit();

                                SharedPreferences.Editor editor = getSharedPreferences("login_store", MODE_PRIVATE).edit();
                                // Marks the login state as logged out before LoginActivity starts.
                                // finish() then removes this screen from the back stack.
                                editor.putString("value", "logout_success");
                                editor.commit();
                                Intent intent = new Intent(Bottom_Home_Recharg_reportActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                        dialog.show();
                        Window window = dialog.getWindow();
                        // The window is resized after show(), making the dialog full-width with
                        // height wrapping its content.
                        window.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
                    } else if (commonResult.getERROR().equals("0")) {
                        // Clearing first makes each response replace the list rather than append
                        // to it.
                        rechargreportmenus.clear();
                        if (response.body().getREPORT() != null) {
                            for (int i = 0; i < response.body().getREPORT().size(); i++) {
                                String date = response.body().getREPORT().get(i).getDate();
                                String tranctionID = String.valueOf(response.body().getREPORT().get(i).getTranscationID());
                                String amt = response.body().getREPORT().get(i).getAmount();
                                String operter = response.body().getREPORT().get(i).getOperator();
                                String mobileNo = response.body().getREPORT().get(i).getMobileNO();
                                String status = response.body().getREPORT().get(i).getStatus();
                                String medium = response.body().getREPORT().get(i).getMedium();
                                String recharge_id = String.valueOf(response.body().getREPORT().get(i).getRechargeID());
                                String orignal_opeartor_id = String.valueOf(response.body().getREPORT().get(i).getOrignalOperatorId());

                                Rechargreportmenu recharg = new Rechargreportmenu(tranctionID, amt, operter, mobileNo, status,"",medium,recharge_id,orignal_opeartor_id,date);
                                rechargreportmenus.add(recharg);
                            }
                            // A new adapter is attached on each response, bound to the same list
                            // instance.
                            RechargreportAdapter customAdapter = new RechargreportAdapter(Bottom_Home_Recharg_reportActivity.this, rechargreportmenus);
                            recycleview.setAdapter(customAdapter);
                            customAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Any other ERROR code shows the server message in a snackbar anchored on
                        // layoutvalue.
                        Snackbar snackbar = Snackbar.make(layoutvalue, commonResult.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<RechargReportPojo> call, Throwable t) {
                pagingProgress.setVisibility(View.GONE);
                pagingProgress.hide();
                // The same fixed message is shown for every failure cause.
                Toast.makeText(Bottom_Home_Recharg_reportActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * ststus, formdate and todate are passed to the endpoint unchanged. onCreate supplies the
     * static status and today's date for both dates.
     */
    private void ststusdata(String tokenvalue,String ststus,String formdate,String todate) {
        final ProgressDialog dialog = Dialogclass.dialog(this);
        dialog.show();
        reportCall = Api.getClint().successrechargreport(tokenvalue,ststus,formdate,todate);
        reportCall.enqueue(new retrofit2.Callback<RechargReportPojo>() {
            @Override
            public void onResponse(Call<RechargReportPojo> call, Response<RechargReportPojo> response) {
                dialog.dismiss();
                // If the body is null, only the progress dialog is dismissed.
                if (response.body() != null){
                    if (response.body().getERROR().equals("0"))  {
                        rechargreportmenus.clear();
                        // The empty case is detected by the exact server text "No Record
                        // Availble", compared ignoring case. The list is hidden and the container
                        // shows the empty-data drawable instead.
                        if (response.body().getMESSAGE().equalsIgnoreCase("No Record Availble")) {
                            recycleview.setVisibility(View.GONE);
                            layoutvalue.setBackgroundDrawable(ContextCompat.getDrawable(Bottom_Home_Recharg_reportActivity.this, R.drawable.empty_data_set));
                        }else {
                            // Every report row becomes one list item. The local status here is the
                            // row's own status and shadows the static filter field.
                            for (int i = 0; i < response.body().getREPORT().size(); i++) {
                                String date = response.body().getREPORT().get(i).getDate();
                                String tranctionID = String.valueOf(response.body().getREPORT().get(i).getTranscationID());
                                String amt = response.body().getREPORT().get(i).getAmount();
                                String operter = response.body().getREPORT().get(i).getOperator();
                                String mobileNo = response.body().getREPORT().get(i).getMobileNO();
                                String status = response.body().getREPORT().get(i).getStatus();
                                String medium = response.body().getREPORT().get(i).getMedium();
                                String recharge_id = String.valueOf(response.body().getREPORT().get(i).getRechargeID());
                                String orignal_opeartor_id = String.valueOf(response.body().getREPORT().get(i).getOrignalOperatorId());

                                Rechargreportmenu recharg = new Rechargreportmenu(tranctionID, amt, operter, mobileNo, status,"",medium,recharge_id,orignal_opeartor_id,date);
                                rechargreportmenus.add(recharg);
                            }
                            RechargreportAdapter customAdapter = new RechargreportAdapter(Bottom_Home_Recharg_reportActivity.this, rechargreportmenus);
                            recycleview.setAdapter(customAdapter);
                            customAdapter.notifyDataSetChanged();
                        }

                    }else if (response.body().getERROR().equals("9")){
                        // ERROR "9" is delegated to Dialogclass.authdialog, with this activity as
                        // both context arguments.
                        Dialogclass.authdialog(Bottom_Home_Recharg_reportActivity.this, response.body().getMESSAGE(),Bottom_Home_Recharg_reportActivity.this);
                    }
                    else {
                        // Other ERROR codes show the server message in a short toast.
                        Toast.makeText(Bottom_Home_Recharg_reportActivity.this,response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<RechargReportPojo> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(Bottom_Home_Recharg_reportActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

}
