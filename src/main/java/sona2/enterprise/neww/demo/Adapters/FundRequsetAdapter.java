/*
 * Lists wallet fund requests in a RecyclerView and lets the user accept or reject each one.
 * onBindViewHolder fills a row from a FundRequsetPendingList and picks one of two modes from the
 * static UserPaymentRequest.titlle_name: a read-only payment status view, or a request view whose
 * accept and cancle controls open a confirmation dialog. Confirming reads the saved token and
 * passes it to updateRequestStatus, which sends the status through Api and, on success, calls
 * removeAt and then restarts the UserPaymentRequest screen. The static statustype must be
 * "pending" before rows are created, because that is the only case in which onCreateViewHolder
 * inflates a layout.
 */
package sona2.enterprise.neww.demo.Adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sona2.enterprise.neww.demo.Api;
import sona2.enterprise.neww.demo.Dialogclass;
import sona2.enterprise.neww.demo.R;
import sona2.enterprise.neww.demo.UserPaymentRequest;
import sona2.enterprise.neww.demo.model.FundRequsetPendingList;
import sona2.enterprise.neww.demo.pojo.WalletRequestUpdatePojo;

public class FundRequsetAdapter extends RecyclerView.Adapter<FundRequsetAdapter.MyViewHolder> {

    /**
     * Serves every preference read, toast, drawable lookup and dialog in this adapter and starts
     * UserPaymentRequest; activity is kept apart because finish and the auth dialog need it.
     */
    Context applicationContext;
    /**
     * Backing rows, held by reference: removeAt deletes from this same list object, so the
     * caller's list shrinks too, and getItemCount counts a null list as empty.
     */
    ArrayList<FundRequsetPendingList> trahislist;
    Activity activity;

    public FundRequsetAdapter(Context context, ArrayList<FundRequsetPendingList> transfer, Activity activity) {
        this.applicationContext = context;
        this.trahislist = transfer;
        this.activity = activity;
    }

    /**
     * Static, so one value is shared by every instance of this adapter; it starts empty and must
     * be set to "pending" by other code before any rows are created.
     */
    public static String statustype = "";
    /**
     * Kept as a field rather than a local, so each onCreateViewHolder call writes the view it
     * inflates here and hands that same reference to the new holder.
     */
    View itemView;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (statustype.equals("pending")) {
             itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fundrequestpendinglist, parent, false);

        }

        return new FundRequsetAdapter.MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        // report and position are final so the click listeners below can capture them; the
        // listeners act on the values from this bind, not on the row's adapter position at click
        // time.
        final FundRequsetPendingList report = trahislist.get(position);

        holder.paymentmode.setText(report.getPaymode());
        holder.refrence.setText(report.getRefrencenumbe());
        // The amount is shown with a rupee sign in front, e.g. an amount of "500" reads "₹500".
        holder.credit_amount.setText("₹" + report.getAmmount());
        holder.date.setText(report.getDate());


        //payment status view hides the accept/reject controls and shows member type and bank instead

        if(UserPaymentRequest.titlle_name.equals("PAYMENT STATUS")){

            holder.linearLayout.setVisibility(View.GONE);
            holder.lineView.setVisibility(View.GONE);
            holder.userReqLayout.setVisibility(View.GONE);
            holder.reqView.setVisibility(View.GONE);

            holder.statusTitle.setVisibility(View.VISIBLE);

            // agentId and bytitle hold captions, not values: here they are relabelled, while
            // agentName and byName take member type and bank. titlle_name is read from a static
            // field at each bind, so all rows bound while it holds one value take the same branch.
            holder.agentId.setText("Member Type");
            holder.bytitle.setText("Bank");
            holder.agentName.setText(report.getMembertype());
            holder.byName.setText(report.getBank());

            // A piggy-bank icon is drawn at the start of the Bank caption; the three zeros mean no
            // drawable on the other sides.
            holder.bytitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bank_piggy, 0, 0, 0);
            holder.credit_amount.setBackgroundDrawable(applicationContext.getResources()
                    .getDrawable(R.drawable.yellow_button_shape) );
        }
        else{

            holder.agentName.setText(report.getAgentid());
            holder.byName.setText(report.getBy());

            holder.statusTitle.setVisibility(View.GONE);


            // The request id is shown only in request mode; it is also the id that the accept and
            // reject handlers send to the server.
            holder.requsetid.setText(report.getRequestid());


            // Accept opens a warning dialog first; nothing is sent unless its confirm button is
            // pressed, and cancelling or touching outside only closes the dialog.
            holder.acceptbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    //below code for show the sweet alert message.....


                    final SweetAlertDialog pDialog = new SweetAlertDialog(applicationContext, SweetAlertDialog.WARNING_TYPE);
                    pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                    pDialog.setTitleText("do you really want to Accept successfully");
                    pDialog.setCanceledOnTouchOutside(true);
                    pDialog.setCancelable(true);
                    pDialog.show();

                    // The confirm button is found after show(), once the dialog's views exist; a
                    // view keeps one click listener, so this one replaces the dialog's own confirm
                    // handling, which is why the handler dismisses the dialog itself.
                    Button confirm = (Button) pDialog.findViewById(R.id.confirm_button);
                    confirm.setBackgroundDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.sweetbuttonshape));

                    confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pDialog.dismiss();

                            // The token is read at click time from the private "tokenvalue"
                            // preferences; if none is stored, the empty string is sent and the
                            // server's answer decides what follows.
                            SharedPreferences tokenPrefs = applicationContext.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                            String token = tokenPrefs.getString("token", "");

                            // The row is removed only once the server confirms the update.
                            updateRequestStatus(token, report.getRequestid(), "Accept", position);

                        }
                    });
                }
            });

            // Reject follows the same confirm-then-send path as accept and differs only in the
            // status string "Reject".
            holder.cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    //below code for show the sweet alert message.....


                    final SweetAlertDialog pDialog = new SweetAlertDialog(applicationContext, SweetAlertDialog.WARNING_TYPE);
                    pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                    pDialog.setTitleText("do you really want to Reject successfully");
                    pDialog.setCanceledOnTouchOutside(true);
                    pDialog.setCancelable(true);
                    pDialog.show();

                    Button confirm = (Button) pDialog.findViewById(R.id.confirm_button);
                    confirm.setBackgroundDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.sweetbuttonshape));

                    confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pDialog.dismiss();

                            SharedPreferences tokenPrefs = applicationContext.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                            String token = tokenPrefs.getString("token", "");

                            updateRequestStatus(token, report.getRequestid(), "Reject", position);

                        }
                    });

                }
            });

            // The amount background marks the mode: sky blue here, yellow in the payment status
            // view.
            holder.credit_amount.setBackgroundDrawable(applicationContext.getResources()
                    .getDrawable(R.drawable.edit_sky_blue) );

        }




    }


    /**
     * Sends the accept or reject status for one request id and shows a progress dialog until the
     * call ends. The row at position is removed only when the server answers ERROR "0".
     */
    private void updateRequestStatus(String token, String requestid, String status, final int position) {

        // The progress dialog is dismissed first in both onResponse and onFailure, so it closes
        // whatever the outcome.
        final android.app.ProgressDialog progressDialog = Dialogclass.dialog(applicationContext);
        progressDialog.show();
        // enqueue runs the call in the background; Retrofit on Android delivers these callbacks on
        // the main thread, so they can touch dialogs and the adapter directly.
        Api.getClint().walletrequsetupdate(token, requestid, status).enqueue(new Callback<WalletRequestUpdatePojo>() {
            @Override
            public void onResponse(Call<WalletRequestUpdatePojo> call, Response<WalletRequestUpdatePojo> response) {

                progressDialog.dismiss();

                if (response.body() != null) {
                    // ERROR "0" means success: the row goes, a dialog shows the server message,
                    // and confirming it reopens the user request screen and finishes this activity.
                    if (response.body().getERROR().equals("0")) {
                        // The row is removed before the success dialog shows, so the list is
                        // already updated even if that dialog is closed without pressing confirm.
                        removeAt(position);
                        String s = response.body().getMESSAGE();

                        final SweetAlertDialog pDialog = new SweetAlertDialog(applicationContext, SweetAlertDialog.SUCCESS_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(s);
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        Button confirm = (Button) pDialog.findViewById(R.id.confirm_button);
                        confirm.setBackgroundDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.sweetbuttonshape));


                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                pDialog.dismiss();

                                // Confirming starts UserPaymentRequest with the title extra "USER
                                // REQUEST" and then finishes the current activity, so the old
                                // screen is not left on the back stack.
                                Intent i = new Intent(applicationContext, UserPaymentRequest.class);
                                i.putExtra("title", "USER REQUEST");
                                applicationContext.startActivity(i);
                                activity.finish();

                            }
                        });
                    }

                    // ERROR "9" is handed to the auth dialog together with the activity; other
                    // error codes show the server's message and keep the row.
                    if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(applicationContext, response.body().getMESSAGE(), activity);
                    } else if (!response.body().getERROR().equals("0")) {
                        Toast.makeText(applicationContext, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                } else {

                    // An HTTP error status carries no body: its status text is shown instead.
                    Toast.makeText(applicationContext, response.message(), Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<WalletRequestUpdatePojo> call, Throwable t) {
                // A network failure dismisses the progress dialog and shows why; the row stays.
                progressDialog.dismiss();
                Toast.makeText(applicationContext, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }


    /**
     * Removes one row from the shared list and tells RecyclerView: notifyItemRemoved animates the
     * gap, and notifyItemRangeChanged rebinds the rows from position onward so their listeners
     * capture new positions. For example, with five rows and position 1, the row that was at index
     * 2 is rebound at index 1, and its accept or reject then removes index 1.
     */
    public void removeAt(int position) {
        trahislist.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, trahislist.size());

    }


    @Override
    public int getItemCount() {

        // A null list yields zero rows instead of an exception.
        if (trahislist != null) {
            return trahislist.size();
        }
        return 0;
    }


    /**
     * Holds one row's views; the inflated layout must contain every id looked up below, since a
     * missing id leaves its field null and the bind that uses it would throw.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * cancle is a TextView, yet it takes a click listener as the reject control; agentId and
         * bytitle are caption labels whose text the status mode rewrites.
         */
        TextView credit_amount, byName, agentName, paymentmode, refrence, date, requsetid, cancle, statusTitle, agentId, bytitle;
        Button acceptbutton;
        View lineView, reqView;
        LinearLayout linearLayout;
        RelativeLayout userReqLayout;



        public MyViewHolder(View view) {
            super(view);

            credit_amount = view.findViewById(R.id.text_amount);

            linearLayout = view.findViewById(R.id.acceptLayout);

            userReqLayout = view.findViewById(R.id.req_layout);

            lineView = view.findViewById(R.id.acceptView);

            reqView = view.findViewById(R.id.reqView);


            statusTitle = view.findViewById(R.id.statusTitle);
            bytitle = view.findViewById(R.id.by);

            byName = view.findViewById(R.id.byname);

            agentId = view.findViewById(R.id.agentid);

            agentName = view.findViewById(R.id.agentname);
            paymentmode = view.findViewById(R.id.paymentmode);
            refrence = view.findViewById(R.id.refrence);
            date = view.findViewById(R.id.dated);
            requsetid = view.findViewById(R.id.requsetid);
            cancle = view.findViewById(R.id.cancle);
            acceptbutton = view.findViewById(R.id.acceptbutton);

        }

    }
}
