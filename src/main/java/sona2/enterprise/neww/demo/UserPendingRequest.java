/*
 * Fetches and lists the requests whose status is PENDING for the pending tab. It reads a saved
 * token and uses the host activity's static title to choose between a fund-request endpoint and a
 * wallet-request endpoint. Each request shows a progress dialog, then keeps only PENDING rows and
 * maps them into FundRequsetPendingList items shown through FundRequsetAdapter. If no row is kept,
 * it shows an empty-data drawable. When the server returns ERROR "9", a blocking dialog wipes the
 * stored token, marks the login store as logged out and sends the user to LoginActivity.
 */
package sona2.enterprise.neww.demo;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sona2.enterprise.neww.demo.Adapters.FundRequsetAdapter;
import sona2.enterprise.neww.demo.model.FundRequsetPendingList;
import sona2.enterprise.neww.demo.pojo.FundRequesPojo;
import sona2.enterprise.neww.demo.pojo.UserpaymentrequestPojo;

public class UserPendingRequest extends Fragment {

    RecyclerView recyclerView;
    /**
     * Each successful answer clears this list before adding its rows. It starts empty for each new
     * fragment instance, and the tabs create a new instance on every tap.
     */
    ArrayList<FundRequsetPendingList> trahislist = new ArrayList<>();
    SharedPreferences sharedPreferences;
    /**
     * This holds the value of "token" in the "tokenvalue" preferences, or null if none is stored.
     * It is passed unchanged to whichever endpoint is called.
     */
    String token;
    FrameLayout frameLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_pending_request, container, false);

        // This container has two jobs: it carries the gray or empty-data background, and it
        // anchors the Snackbar for server error messages.
        frameLayout = view.findViewById(R.id.frameback);

        sharedPreferences = getActivity().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", null);

        recyclerView = (RecyclerView) view.findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        // This is a static field on the adapter, so it holds whatever the most recently built tab
        // wrote. It is set before either request starts, so the adapter created in the callback
        // sees "pending".
        FundRequsetAdapter.statustype = "pending";

        // This repeats the activity's exact title test, so the list loaded always matches the icon
        // shown above it.
        if (UserPaymentRequest.titlle_name.equals("PAYMENT STATUS")){

            fundRequestList();

        }else{

            walletRequestList();


        }





        return view;
    }

    /**
     * It resets visibility and the plain gray background before the request, so the empty-data
     * state is applied only when the answer calls for it.
     */
    private void fundRequestList() {



        recyclerView.setVisibility(View.VISIBLE);
        frameLayout.setBackgroundColor(Color.parseColor("#ecebeb"));

        // The dialog cannot be dismissed by touching outside it. Both callbacks dismiss it once
        // the fragment is confirmed to be attached.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // enqueue runs the call off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so they can touch views directly.
        Call<FundRequesPojo> fundRequesPojoCall = Api.getClint().fund_list_callback(token);
        fundRequesPojoCall.enqueue(new Callback<FundRequesPojo>() {
            @Override
            public void onResponse(Call<FundRequesPojo> call, Response<FundRequesPojo> response) {
                // getActivity() returns null once the fragment is detached, for example after
                // another tab replaced it. Returning here skips all work that needs a context.
                if (getActivity() == null) return;
                progressDialog.dismiss();

                // A non-2xx reply skips every branch below, so nothing is shown apart from the
                // progress dialog being dismissed.
                if(response.isSuccessful())
                {

                    FundRequesPojo responce = response.body();
                    // ERROR "9" opens the auth_error dialog, "0" means the list can be read, and
                    // any other value shows the server's message.
                    if (responce.getERROR().equals("9")) {

                        final Dialog dialog = new Dialog(getActivity());
                        dialog.setContentView(R.layout.auth_error);
                        dialog.setCanceledOnTouchOutside(false);
                        // The dialog is not cancelable, so its button is the only way to leave it.
                        dialog.setCancelable(false);
                        TextView errorText = (TextView) dialog.findViewById(R.id.error);
                        Button errorBTN = (Button) dialog.findViewById(R.id.error_button);
                        errorText.setText(response.body().getMESSAGE().toString());
                        errorBTN.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // This clears every entry in "tokenvalue", which removes the
                                // token. It then writes "logout_success" to "login_store", opens
                                // LoginActivity and finishes the host activity.
                                sharedPreferences = getActivity().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();

                                SharedPreferences.Editor editor1 = getActivity().getSharedPreferences("login_store", Context.MODE_PRIVATE).edit();
                                editor1.putString("value", "logout_success");
                                editor1.commit();


                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                                getActivity().finish();

                            }
                        });
                        dialog.show();

                        // The window size is set after show(), so the dialog spans the full screen
                        // width.
                        Window window = dialog.getWindow();
                        window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);


                    } else if (responce.getERROR().equals("0")) {
                        trahislist.clear();
                        // A null list goes straight to the empty-data state and no rows are built.
                        if (response.body().getFUNDLIST() == null) {

                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.empty_data_set));
                        } else {

                            // A list that is non-null but empty never enters this loop. The
                            // RecyclerView then stays visible with no rows on the gray background,
                            // and the empty-data drawable is not shown.
                            for (int i = 0; i < response.body().getFUNDLIST().size(); i++) {

                                String time = response.body().getFUNDLIST().get(i).getRequest_time();
                                String fundId = String.valueOf(response.body().getFUNDLIST().get(i).getID());
                                String memberType = response.body().getFUNDLIST().get(i).getMemberType();
                                String Amount = String.valueOf(response.body().getFUNDLIST().get(i).getAmount());
                                String paymentType = response.body().getFUNDLIST().get(i).getPaymentmode();
                                String bankName = response.body().getFUNDLIST().get(i).getBank();
                                String refNo = response.body().getFUNDLIST().get(i).getReferenceno();
                                String status = response.body().getFUNDLIST().get(i).getStatus_type();

                                // Only PENDING rows are kept; the empty drawable shows only when none came.
                                if (status.equalsIgnoreCase("PENDING")) {
                                    // For fund rows, the name, requestId and agentId slots are
                                    // left empty, and the status passed is the lower-case
                                    // "pending" rather than the server's text.
                                    trahislist.add(new FundRequsetPendingList(time, memberType, bankName, "", Amount, paymentType, refNo, "pending", "", ""));
                                } else if (trahislist.isEmpty() && i == response.body().getFUNDLIST().size() - 1) {
                                    recyclerView.setVisibility(View.GONE);
                                    frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.empty_data_set));

                                }

                            }

                        }

                        if (trahislist != null) {
                            // A new adapter is built over the list on every "0" answer. When no
                            // row was kept, the list is empty and the RecyclerView has already
                            // been hidden.
                            FundRequsetAdapter mAdapter = new FundRequsetAdapter(getActivity(), trahislist, getActivity());
                            recyclerView.setAdapter(mAdapter);

                        } else if (responce.getMESSAGE().equals("No Record Availble")) {

                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.empty_data_set));
                        }

                    } else {

                        // Any ERROR other than "0" or "9" shows the server's MESSAGE in a long
                        // Snackbar, and the list is left as it was.
                        Snackbar.make(frameLayout, responce.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }

                }

            }

            @Override
            public void onFailure(Call<FundRequesPojo> call, Throwable t) {
                if (getActivity() == null) return;

                progressDialog.dismiss();
                // Every failure shows the same timeout text, whatever its cause.
                Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * This follows the same flow as fundRequestList but calls userpaymentrequset and reads
     * WALRQLISTFORME, whose rows use different getter names.
     */
    private void walletRequestList() {

        recyclerView.setVisibility(View.VISIBLE);
        frameLayout.setBackgroundColor(Color.parseColor("#ecebeb"));

        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // The same stored token is sent here, so both endpoints depend on the same login session.
        Call<UserpaymentrequestPojo> pojoCall = Api.getClint().userpaymentrequset(token);
        pojoCall.enqueue(new Callback<UserpaymentrequestPojo>() {
            @Override
            public void onResponse(Call<UserpaymentrequestPojo> call, Response<UserpaymentrequestPojo> response) {
                if (getActivity() == null) return;
                progressDialog.dismiss();

                if(response.isSuccessful())
                {

                    UserpaymentrequestPojo responce = response.body();
                    // ERROR "9" is handled exactly as in the fund list: a non-cancelable dialog
                    // leads to the logout steps.
                    if (responce.getERROR().equals("9")) {

                        final Dialog dialog = new Dialog(getActivity());
                        dialog.setContentView(R.layout.auth_error);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        TextView errorText = (TextView) dialog.findViewById(R.id.error);
                        Button errorBTN = (Button) dialog.findViewById(R.id.error_button);
                        errorText.setText(response.body().getMESSAGE().toString());
                        errorBTN.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // The logout steps match the fund list: clear "tokenvalue", mark
                                // "login_store" as "logout_success", then open LoginActivity and
                                // finish the host activity.
                                sharedPreferences = getActivity().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();

                                SharedPreferences.Editor editor1 = getActivity().getSharedPreferences("login_store", Context.MODE_PRIVATE).edit();
                                editor1.putString("value", "logout_success");
                                editor1.commit();


                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                                getActivity().finish();

                            }
                        });
                        dialog.show();

                        Window window = dialog.getWindow();
                        window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);


                    } else if (responce.getERROR().equals("0")) {
                        // Clearing first means that only the rows from this answer are ever shown.
                        trahislist.clear();
                        if (response.body().getWALRQLISTFORME() == null) {

                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.empty_data_set));
                        } else {

                            // Same filtering as the fund list, but the status comes from
                            // getWallet_Status.
                            for (int i = 0; i < response.body().getWALRQLISTFORME().size(); i++) {

                                String time = response.body().getWALRQLISTFORME().get(i).getRequest_Time();
                                // The agent and request IDs are turned into strings because the
                                // item constructor takes only strings.
                                String agentId = String.valueOf(response.body().getWALRQLISTFORME().get(i).getAgent_ID());
                                String requestId = String.valueOf(response.body().getWALRQLISTFORME().get(i).getRequest_Id());
                                String Amount = String.valueOf(response.body().getWALRQLISTFORME().get(i).getAmount());
                                String paymentType = response.body().getWALRQLISTFORME().get(i).getPayment_Mode();
                                String name = response.body().getWALRQLISTFORME().get(i).getAgentName();
                                String refNo = response.body().getWALRQLISTFORME().get(i).getReference_No();
                                String status = response.body().getWALRQLISTFORME().get(i).getWallet_Status();

                                if (status.equalsIgnoreCase("PENDING")) {
                                    // The positional argument order differs from the fund list:
                                    // the name goes in the fourth slot, and requestId and agentId fill
                                    // the last two.
                                    trahislist.add(new FundRequsetPendingList(time, "", "", name, Amount, paymentType, refNo, "pending", requestId, agentId));
                                } else if (trahislist.isEmpty() && i == response.body().getWALRQLISTFORME().size() - 1) {
                                    recyclerView.setVisibility(View.GONE);
                                    frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.empty_data_set));

                                }

                            }

                        }

                        if (trahislist != null) {
                            // The adapter setup is the same as in the fund list.
                            FundRequsetAdapter mAdapter = new FundRequsetAdapter(getActivity(), trahislist, getActivity());
                            recyclerView.setAdapter(mAdapter);

                        } else if (responce.getMESSAGE().equals("No Record Availble")) {

                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.empty_data_set));
                        }

                    } else {

                        // Other ERROR values show the server message in the Snackbar.
                        Snackbar.make(frameLayout, responce.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<UserpaymentrequestPojo> call, Throwable t) {
                if (getActivity() == null) return;
                // The progress dialog is dismissed before the toast only when the fragment is
                // still attached.
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();

            }
        });



    }



}
