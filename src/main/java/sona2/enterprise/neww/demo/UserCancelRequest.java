/*
 * Lists the requests whose status is CANCEL, from one of two server endpoints. onCreateView reads
 * the saved token, prepares the RecyclerView and picks a loader from the static
 * UserPaymentRequest.titlle_name: fundRequestList for "PAYMENT STATUS", walletRequestList for any
 * other title. Each loader shows a progress dialog and enqueues a Retrofit call with the token. On
 * ERROR "9" it shows a blocking dialog that logs the user out. On ERROR "0" it keeps only the
 * CANCEL rows in trahislist and installs a new UserCancleAdapter; any other code shows the server
 * message in a Snackbar. An empty result hides the list and shows the empty_data_set drawable on
 * frameLayout instead.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sona2.enterprise.neww.demo.Adapters.FundRequsetAdapter;
import sona2.enterprise.neww.demo.Adapters.UserCancleAdapter;
import sona2.enterprise.neww.demo.model.FundRequsetPendingList;
import sona2.enterprise.neww.demo.pojo.FundRequesPojo;
import sona2.enterprise.neww.demo.pojo.UserpaymentrequestPojo;

public class UserCancelRequest extends Fragment {
    RecyclerView recyclerView;
    SharedPreferences sharedPreferences;
    /**
     * Null when no token has been saved, because the lookup in onCreateView uses null as its
     * default; it is passed to the API as it stands.
     */
    String token;
    /**
     * Rows of the latest response. Each successful answer clears it before adding its rows, so a
     * second load does not append to the rows already present.
     */
    ArrayList<FundRequsetPendingList> trahislist = new ArrayList<>();

    /**
     * Holds the list. Its background switches between a plain grey colour and the empty-data
     * drawable, and it anchors the error Snackbar.
     */
    FrameLayout frameLayout;




    /**
     * token, recyclerView and frameLayout must be assigned before a loader runs, because both
     * loaders and their callbacks read these fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_user_cancel_request, container, false);
        frameLayout = view.findViewById(R.id.frameback);
        // Same preferences file that the auth-error button clears.
        sharedPreferences = getActivity().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", null);
        recyclerView = view.findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        // statustype is a static field of another adapter class, so this value stays set for every
        // later user of FundRequsetAdapter.
        FundRequsetAdapter.statustype ="APPROVE";

        // The match is exact and case-sensitive, so "Payment Status" would take the wallet path.
        if (UserPaymentRequest.titlle_name.equals("PAYMENT STATUS")){

            fundRequestList();
        }else {

            walletRequestList();
        }



        return  view;
    }


    /**
     * Loads the fund list, keeps its CANCEL entries and shows them, or shows the empty state.
     */
    private void fundRequestList() {

        // Resets the view before each load, since an earlier empty answer may have hidden the list
        // and replaced the background.
        recyclerView.setVisibility(View.VISIBLE);
        frameLayout.setBackgroundColor(Color.parseColor("#ecebeb"));
        // Dismissed in both callbacks, except when the fragment has already lost its activity.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Api.getClint().fund_list_callback(token).enqueue(new Callback<FundRequesPojo>() {
            @Override
            public void onResponse(Call<FundRequesPojo> call, Response<FundRequesPojo> response) {
                // The answer can arrive after the fragment is detached; getActivity() is then null
                // and nothing below may run.
                if (getActivity() == null) return;
                dialog.dismiss();
                // A non-2xx response only dismisses the progress dialog and shows nothing else.
                if (response.isSuccessful()) {

                    FundRequesPojo pojo = response.body();

                    if (pojo.getERROR().equals("9")) {
                        // This local shadows the progress dialog of the outer method, which is
                        // already dismissed at this point.
                        final Dialog dialog =  new Dialog(getActivity());
                        dialog.setContentView(R.layout.auth_error);
                        dialog.setCanceledOnTouchOutside(false);
                        // With both cancel paths off, the button is the only way to leave the
                        // dialog.
                        dialog.setCancelable(false);

                        TextView textView = dialog.findViewById(R.id.error);
                        Button error_button = dialog.findViewById(R.id.error_button);

                        textView.setText(response.body().getMESSAGE().toString());

                        error_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // clear() removes every key in tokenvalue, the token included.
                                sharedPreferences = getActivity().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();

                                // for logout
                                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("login_store", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor1 = sharedPreferences.edit();
                                // Records the logout in a separate file, login_store, under the
                                // key "value".
                                editor1.putString("value","logout_success");
                                editor1.commit();



                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                                // Finishing the host activity means the back button does not
                                // return to this screen.
                                getActivity().finish();
                            }
                        });

                        dialog.show();
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    } else
                        if (pojo.getERROR().equals("0")) {
                        trahislist.clear();


                        // A null FUNDLIST shows the empty state. The adapter below is still set,
                        // with an empty list.
                        if (response.body().getFUNDLIST() == null){
                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.empty_data_set));
                        }else {

                            // Example: statuses [APPROVE, CANCEL, PENDING] give one row and the
                            // list stays visible. [APPROVE, PENDING] reach the last index with
                            // trahislist still empty, so the list is hidden. [CANCEL, APPROVE]
                            // keep the list visible, because trahislist is no longer empty at the
                            // last index.
                            for (int i = 0; i < response.body().getFUNDLIST().size(); i++) {


                                String request_time = response.body().getFUNDLIST().get(i).getRequest_time();
                                String id = String.valueOf(response.body().getFUNDLIST().get(i).getID());
                                String memberType = response.body().getFUNDLIST().get(i).getMemberType();
                                String amount = String.valueOf(response.body().getFUNDLIST().get(i).getAmount());
                                String paymentmode = response.body().getFUNDLIST().get(i).getPaymentmode();
                                String bank = response.body().getFUNDLIST().get(i).getBank();
                                String referenceno = response.body().getFUNDLIST().get(i).getReferenceno();
                                // Fund rows leave the status slot empty and always label
                                // status_type "CANCEL". They fill the last two slots with empty
                                // strings, because only the wallet path carries a request id and
                                // an agent id.
                                String status = "";
                                String status_type = "CANCEL";


                                // The list is hidden behind the empty drawable only when no entry
                                // is CANCEL.
                                if (response.body().getFUNDLIST().get(i).getStatus_type().equalsIgnoreCase("CANCEL")){
                                    FundRequsetPendingList fundRequsetPendingList = new FundRequsetPendingList(request_time, memberType, bank, status, amount, paymentmode, referenceno, status_type,"","");
                                    trahislist.add(fundRequsetPendingList);
                                }else if (trahislist.isEmpty() && i == response.body().getFUNDLIST().size() - 1) {

                                    recyclerView.setVisibility(View.GONE);
                                    frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.empty_data_set));
                                }
                            }
                        }


                        // trahislist is created with the fragment and never reassigned. Every
                        // ERROR "0" answer therefore sets a fresh UserCancleAdapter, even when the
                        // list is empty and hidden.
                        if (trahislist != null) {
                            UserCancleAdapter userCancleAdapter = new UserCancleAdapter(getActivity(), trahislist);
                            recyclerView.setAdapter(userCancleAdapter);
                        }else
                            if (pojo.getMESSAGE().equals("No Record Availble")){
                                recyclerView.setVisibility(View.GONE);
                                frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.empty_data_set));
                            }


                    } else {


                        // Any ERROR other than "0" or "9" ends here and shows the server's message
                        // over the list.
                        Snackbar.make(frameLayout,pojo.getMESSAGE(),Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<FundRequesPojo> call, Throwable t) {
                if (getActivity() == null) return;
                dialog.dismiss();
                // Every failure, not only a timeout, shows this same fixed text.
                Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Same flow as fundRequestList, but it calls userpaymentrequset, reads WALRQLISTFORME and
     * filters on each entry's wallet status.
     */
    private void walletRequestList() {

        recyclerView.setVisibility(View.VISIBLE);
        frameLayout.setBackgroundColor(Color.parseColor("#ecebeb"));
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Uses the same stored token. The response type differs from the fund path, so the list
        // getter differs too.
        Api.getClint().userpaymentrequset(token).enqueue(new Callback<UserpaymentrequestPojo>() {
            @Override
            public void onResponse(Call<UserpaymentrequestPojo> call, Response<UserpaymentrequestPojo> response) {
                if (getActivity() == null) return;
                dialog.dismiss();
                if (response.isSuccessful()) {

                    UserpaymentrequestPojo pojo = response.body();

                    // "9" is handled the same way as in the fund path: a dialog whose button
                    // clears tokenvalue, marks login_store as logged out and opens LoginActivity.
                    if (pojo.getERROR().equals("9")) {
                        final Dialog dialog =  new Dialog(getActivity());
                        dialog.setContentView(R.layout.auth_error);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);

                        TextView textView = dialog.findViewById(R.id.error);
                        Button error_button = dialog.findViewById(R.id.error_button);

                        textView.setText(response.body().getMESSAGE().toString());

                        error_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                sharedPreferences = getActivity().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();

                                // for logout
                                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("login_store", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor1 = sharedPreferences.edit();
                                editor1.putString("value","logout_success");
                                editor1.commit();



                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        });

                        dialog.show();
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    } else
                        if (pojo.getERROR().equals("0")) {
                        trahislist.clear();


                        // A null list shows the empty state, and an empty adapter is still
                        // installed below.
                        if (response.body().getWALRQLISTFORME() == null){
                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.empty_data_set));
                        }else {
                            // Example: three entries with wallet statuses [PENDING, CANCEL,
                            // CANCEL] give two rows. Three entries that are all PENDING hide the
                            // list when i reaches 2.
                            for (int i=0;i<response.body().getWALRQLISTFORME().size();i++){
                                String request_time =  response.body().getWALRQLISTFORME().get(i).getRequest_Time();
                                String agentId =  String.valueOf(response.body().getWALRQLISTFORME().get(i).getAgent_ID());
                                String request_id =  String.valueOf(response.body().getWALRQLISTFORME().get(i).getRequest_Id());
                                String amount =  String.valueOf(response.body().getWALRQLISTFORME().get(i).getAmount());
                                // The fields are mapped into FundRequsetPendingList by position:
                                // agentName goes in the "by" slot, paymentMode in paymode, and
                                // referenceNo in refrencenumbe. The argument order in the
                                // constructor call below has to match what UserCancleAdapter
                                // reads.
                                String paymentMode = response.body().getWALRQLISTFORME().get(i).getPayment_Mode();
                                String agentName =response.body().getWALRQLISTFORME().get(i).getAgentName();
                                String referenceNo = response.body().getWALRQLISTFORME().get(i).getReference_No();


                                // As in the fund list path, hidden only when no entry is CANCEL.
                                if (response.body().getWALRQLISTFORME().get(i).getWallet_Status().equalsIgnoreCase("CANCEL")){
                                    // Unlike the fund path, wallet rows pass "pending" as the
                                    // status type and fill the last two slots with request_id and
                                    // agentId.
                                    FundRequsetPendingList fundRequsetPendingList = new FundRequsetPendingList(request_time, "", "", agentName, amount, paymentMode, referenceNo, "pending",request_id,agentId);
                                    trahislist.add(fundRequsetPendingList);
                                }else if (trahislist.isEmpty() && i == response.body().getWALRQLISTFORME().size() - 1) {

                                    recyclerView.setVisibility(View.GONE);
                                    frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.empty_data_set));



                                }
                            }
                        }




                        // This check is always true here, so the adapter is always replaced with
                        // one built on this answer's rows.
                        if (trahislist != null) {
                            UserCancleAdapter userCancleAdapter = new UserCancleAdapter(getActivity(), trahislist);
                            recyclerView.setAdapter(userCancleAdapter);
                        }else
                            if (pojo.getMESSAGE().equals("No Record Availble")){
                                recyclerView.setVisibility(View.GONE);
                                frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.empty_data_set));
                            }


                    } else {


                        // Any other ERROR shows the server message in a Snackbar.
                        Snackbar.make(frameLayout,pojo.getMESSAGE(),Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserpaymentrequestPojo> call, Throwable t) {
                // As in the fund path, a detached fragment skips the dismiss and the toast.
                if (getActivity() == null) return;
                dialog.dismiss();
                Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }
}
