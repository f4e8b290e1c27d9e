/*
 * Shows the home dashboard and lets the user open a report of transactions filtered by status.
 * onCreateView binds the views and reads the saved token from the "tokenvalue" preferences. It
 * then starts an asynchronous dashboard request whose callback fills in commission, opening
 * balance, top-up, the scrolling notice and today's per-status totals. The callback also pushes
 * the closing balance into Home's shared balance view and saves it under "mmoount" in the
 * "ammount" preferences. Tapping one of the four status tiles sets the report activity's static
 * status filter, then starts that activity with a matching title.
 */
package sona2.enterprise.neww.demo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sona2.enterprise.neww.demo.pojo.DashBordPojo;

public class Bottom_Home extends Fragment implements View.OnClickListener {
TextView balance,marquee,commission,topup;
/**
 * Holds the closing balance from the latest response whose ERROR is "0". It stays "" until such a
 * response arrives.
 */
String ClosingBalance="";
/**
 * Editor for the "ammount" preferences. It is assigned at the end of onCreateView and used by the
 * dashboard callback to store the closing balance.
 */
SharedPreferences.Editor editor1;
SharedPreferences prefss;
LinearLayout pending_Layout,success_Layout,refund_Layout,failed_Layout;
TextView success_Price,pending_Price,refund_Price,failed_Price;
    public Bottom_Home() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView=inflater.inflate(R.layout.fragment_bottom__home, container, false);
        commission = (TextView)rootView.findViewById(R.id.commission);
        balance = (TextView)rootView.findViewById(R.id.balance);
        topup = (TextView)rootView.findViewById(R.id.topup);
        marquee = (TextView)rootView.findViewById(R.id.marqueeText);
        success_Layout = (LinearLayout)rootView.findViewById(R.id.success_layout) ;
        pending_Layout =(LinearLayout)rootView.findViewById(R.id.pending_layout) ;
        refund_Layout = (LinearLayout)rootView.findViewById(R.id.refund_layout);
        failed_Layout = (LinearLayout)rootView.findViewById(R.id.failed_layout);

        // All four tiles share this fragment's onClick, which tells them apart by view id.
        success_Layout.setOnClickListener(this);
        pending_Layout.setOnClickListener(this);
        refund_Layout.setOnClickListener(this);
        failed_Layout.setOnClickListener(this);

        success_Price = (TextView)rootView.findViewById(R.id.successRs);
        pending_Price = (TextView)rootView.findViewById(R.id.pendingRs);
        refund_Price = (TextView)rootView.findViewById(R.id.refundRs);
        failed_Price = (TextView)rootView.findViewById(R.id.failedRs);
        SharedPreferences prefs = getActivity().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        String token = prefs.getString("token", "");
        // The request starts before editor1 is assigned below. This works because Retrofit's
        // enqueue posts its callback to the main thread, so the callback cannot run until
        // onCreateView has returned.
        dashbord(token);

        prefss=getActivity().getSharedPreferences("ammount", Context.MODE_PRIVATE);
        editor1=prefss.edit();
        return rootView;
    }
    @Override
    public void onClick(View view) {
        // Each case sets the static status before startActivity, because the report activity reads
        // it in onCreate to filter its request. The pending tile sends "Processing"; the other
        // tiles send "success", "Failed" and "Refund".
        switch (view.getId()){
            case R.id.success_layout :
                Intent successIntent = new Intent(getActivity(),Bottom_Home_Recharg_reportActivity.class);
                successIntent.putExtra("title", "Success Txns");
                Bottom_Home_Recharg_reportActivity.status="success";
                startActivity(successIntent);
                break;
            case R.id.failed_layout:
                Intent failedIntent = new Intent(getActivity(),Bottom_Home_Recharg_reportActivity.class);
                failedIntent.putExtra("title", "Failed Txns");
                Bottom_Home_Recharg_reportActivity.status="Failed";
                startActivity(failedIntent);
                break;
            case R.id.refund_layout:
                Intent refundIntent = new Intent(getActivity(),Bottom_Home_Recharg_reportActivity.class);
                refundIntent.putExtra("title", "Refund Txns");
                Bottom_Home_Recharg_reportActivity.status="Refund";
                startActivity(refundIntent);
                break;
            case R.id.pending_layout:
                Intent pendingIntent = new Intent(getActivity(),Bottom_Home_Recharg_reportActivity.class);
                pendingIntent.putExtra("title", "Pending Txns");
                Bottom_Home_Recharg_reportActivity.status="Processing";
                startActivity(pendingIntent);
                break;
        }
    }
    private void dashbord(String token) {
        // Shown for the whole request. Both callbacks dismiss it, whatever the outcome.
        final ProgressDialog dialog = Dialogclass.dialog(getActivity());
        dialog.show();

        Call<DashBordPojo> call = Api.getClint().dashbourdhome(token);
        call.enqueue(new Callback<DashBordPojo>()
        {
            @Override
            public void onResponse(Call<DashBordPojo> call, Response<DashBordPojo> response)
            {
                dialog.dismiss();
                // If the body is null, only the progress dialog is dismissed. ERROR "0" fills the
                // dashboard, "9" opens the auth dialog, and any other code changes nothing on
                // screen.
                if (response.body() != null){
                    if (response.body().getERROR().equals("0")) {
                        String Commission = response.body().getCommission();
                        String OpeningBalance = response.body().getOpeningBalance();
                        ClosingBalance = response.body().getClosingBalance();
                        String Notification = response.body().getNotification();
                        String Topuppernt = response.body().getTopUpAmount();

                        // Values are shown as the server sent them, prefixed with the rupee sign,
                        // with no number formatting.
                        commission.setText("₹ "+Commission);
                        balance.setText("₹ "+OpeningBalance);
                        topup.setText("₹ "+Topuppernt);
                        marquee.setText(Notification);
                        // A marquee TextView scrolls only while it is selected, so this starts the
                        // notice moving.
                        marquee.setSelected(true);
                        Home.main_balance.setText("Bal ₹ "+ClosingBalance);
                        // commit writes synchronously, so the stored balance is on disk before the
                        // loop below runs.
                        editor1.putString("mmoount",ClosingBalance).commit();
                        if (response.body().getTodayData()!=null){
                            // Each entry of today's data is routed to a tile by its status,
                            // compared case-insensitively. A tile with no matching entry keeps the
                            // text it already had.
                            for(int i=0; i<response.body().getTodayData().size(); i++){
                                String status =response.body().getTodayData().get(i).getStatus();
                                String todayAmount =String.valueOf(response.body().getTodayData().get(i).getAmt());

                                if(status.equalsIgnoreCase("SUCCESS")){
                                    success_Price.setText("₹ "+todayAmount);
                                }
                                if(status.equalsIgnoreCase("FAILED")){
                                    failed_Price.setText("₹ "+todayAmount);
                                }

                                // Three statuses share the pending tile, and each match overwrites
                                // it. For example, entries PENDING 50 then HOLD 20 leave the tile
                                // showing ₹ 20.
                                if(status.equalsIgnoreCase("PENDING")|| status.equalsIgnoreCase("HOLD") || status.equalsIgnoreCase("PROCESSING")){
                                    pending_Price.setText("₹ "+todayAmount);
                                }
                                if(status.equalsIgnoreCase("REFUNDED")){
                                    refund_Price.setText("₹ "+todayAmount);
                                }
                            }
                        }
                    }
                    if (response.body().getERROR().equals("9")){
                        // ERROR "9" hands the server message to Dialogclass.authdialog.
                        Dialogclass.authdialog(getActivity(), response.body().getMESSAGE(),getActivity());
                    }
                }
            }
            @Override
            public void onFailure(Call<DashBordPojo> call, Throwable t)
            {
                dialog.dismiss();
                // The toast shows the throwable's own message.
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
