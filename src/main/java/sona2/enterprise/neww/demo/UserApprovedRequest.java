/*
 * Fetches a list of requests from the server with the token saved in shared preferences, keeps
 * only the rows whose status is APPROVE, and shows them in a RecyclerView inside this fragment.
 * onCreateView sets up the views and then starts one of two loaders, chosen by the title held in
 * UserPaymentRequest.titlle_name. Both loaders follow the same steps: show a blocking progress
 * dialog, enqueue a Retrofit call, then handle the answer by its ERROR code. Code "9" forces a
 * logout, "0" fills trahislist and binds a new UserApproverAdapter, and any other code shows the
 * server message. The loaders use the fields set in onCreateView, so they can only run after it.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sona2.enterprise.neww.demo.Adapters.FundRequsetAdapter;
import sona2.enterprise.neww.demo.Adapters.UserApproverAdapter;
import sona2.enterprise.neww.demo.model.FundRequsetPendingList;
import sona2.enterprise.neww.demo.pojo.FundRequesPojo;
import sona2.enterprise.neww.demo.pojo.UserpaymentrequestPojo;

public class UserApprovedRequest extends Fragment {


    /**
     * Read once in onCreateView and sent unchanged with either request; it is null when the
     * "token" key is absent.
     */
    String token;
    /**
     * Assigned in onCreateView and assigned again by the logout handlers before they clear the
     * file.
     */
    SharedPreferences sharedPreferences;
    /**
     * Cleared by each successful answer before its rows are added, so a load shows that answer's
     * rows only.
     */
    ArrayList<FundRequsetPendingList> trahislist = new ArrayList<>();
    /**
     * Hidden whenever a load finds nothing to show, and made visible again at the start of each
     * load.
     */
    RecyclerView recyclerView;
    /**
     * Serves as the screen's background and status surface: plain grey while loading or listing,
     * the empty-data drawable when there are no approved rows, and the anchor view for the
     * Snackbar that shows server messages.
     */
    FrameLayout frameLayout;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v= inflater.inflate(R.layout.fragment_user_approved_request, container, false);
        frameLayout = v.findViewById(R.id.frameback);
        // Reads the same "tokenvalue" file that the auth-error logout clears, so after a logout
        // this lookup returns null.
        sharedPreferences = getActivity().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", null);
        recyclerView=v.findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        // Sets a static field on FundRequsetAdapter, which every user of that class shares, so the
        // last fragment to run this line decides its value.
        FundRequsetAdapter.statustype="APPROVE";
        // The test is case-sensitive, and titlle_name must be set (non-null) before this fragment
        // is created; any other title, including "Payment Status", loads the wallet list.
        if(UserPaymentRequest.titlle_name.equals("PAYMENT STATUS")) {
            fundRequestList();
        }else {
            walletRequestList();
        }
        return v;
    }

    /**
     * Loads fund requests. Retrofit on Android delivers these callbacks on the main thread, which
     * is why they can touch views and dialogs directly.
     */
    private void fundRequestList() {
        // Undoes an empty-result state left by an earlier load, which hid the list and replaced
        // the grey background with the drawable.
        recyclerView.setVisibility(View.VISIBLE);
        frameLayout.setBackgroundColor(Color.parseColor("#ecebeb"));
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        // Only touches outside the dialog are blocked; the dialog stays cancelable otherwise, and
        // the load continues even if the dialog is dismissed.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Api.getClint().fund_list_callback(token).enqueue(new Callback<FundRequesPojo>() {
            @Override
            public void onResponse(Call<FundRequesPojo> call, Response<FundRequesPojo> response) {
                // An answer that arrives after the fragment has left its activity is dropped.
                if (getActivity() == null) return;
                // The progress dialog is closed next so it goes away on every outcome, including
                // a non-successful HTTP response, which shows nothing else.
                dialog.dismiss();
                if (response.isSuccessful()) {
                    FundRequesPojo pojo = response.body();

                    // ERROR is compared as a string: "9" is treated as an authentication failure,
                    // "0" as success, and any other value falls through to the Snackbar branch.
                    if (pojo.getERROR().equals("9")) {
                        final Dialog authError = new Dialog(getActivity());
                        authError.setContentView(R.layout.auth_error);
                        authError.setCanceledOnTouchOutside(false);
                        // The user cannot leave this dialog by pressing back or tapping outside
                        // it, so the button, which logs out, is the only way out.
                        authError.setCancelable(false);

                        TextView authText = (TextView)authError.findViewById(R.id.error);
                        Button authButton = (Button)authError.findViewById(R.id.error_button);

                        String authMsg = response.body().getMESSAGE().toString();
                        authText.setText(authMsg);

                        authButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Removes every key in "tokenvalue", not only "token", so nothing
                                // from the old session is left behind for the next load.
                                sharedPreferences = getActivity().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();

                                //mark the session as logged out
                                SharedPreferences login_store = getActivity().getSharedPreferences("login_store", Context.MODE_PRIVATE);
                                SharedPreferences.Editor login_store_editor = login_store.edit();

                                // Stores the logged-out marker under "value" in a separate
                                // preferences file from the token.
                                login_store_editor.putString("value", "logout_success");
                                login_store_editor.commit();

                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                                // Finishing the host activity removes this screen from the back
                                // stack, so pressing back from the login screen does not return
                                // here.
                                getActivity().finish();
                            }
                        });
                        authError.show();
                        // Runs after show() and makes the dialog as wide as the screen, with its
                        // height fitted to its content.
                        authError.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    } else if (pojo.getERROR().equals("0")) {
                        trahislist.clear();

                        // A missing list is handled as an empty result; the adapter is still bound
                        // below over the cleared list.
                        if (response.body().getFUNDLIST() == null) {
                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.empty_data_set));
                        } else {
                            // The empty drawable is applied only on the last row, and only if no
                            // row matched. Example: statuses [PENDING, APPROVE, REJECT] add one
                            // row at index 1, so at index 2 the list is not empty and the list
                            // stays visible. Statuses [PENDING, REJECT] reach index 1 with an
                            // empty list, so the list is hidden.
                            for (int i = 0; i < response.body().getFUNDLIST().size(); i++) {

                                String requestDate = response.body().getFUNDLIST().get(i).getRequest_time();
                                String tranid = String.valueOf(response.body().getFUNDLIST().get(i).getID());
                                String member_type = response.body().getFUNDLIST().get(i).getMemberType();
                                String amount = String.valueOf(response.body().getFUNDLIST().get(i).getAmount());
                                String payment_mode = response.body().getFUNDLIST().get(i).getPaymentmode();
                                String bank = response.body().getFUNDLIST().get(i).getBank();
                                String refno = response.body().getFUNDLIST().get(i).getReferenceno();

                                // The status test ignores case. The empty-data drawable shows only
                                // when no row is APPROVE.
                                if (response.body().getFUNDLIST().get(i).getStatus_type().equalsIgnoreCase("APPROVE")) {
                                    // Fund rows fill the second and third constructor slots with
                                    // member type and bank. The fourth, ninth and tenth slots get
                                    // empty strings, and the status slot gets the fixed text
                                    // "APPROVE".
                                    trahislist.add(new FundRequsetPendingList(requestDate, member_type, bank, "", amount, payment_mode, refno, "APPROVE", "", ""));
                                } else if (trahislist.isEmpty() && i == response.body().getFUNDLIST().size() - 1) {
                                    recyclerView.setVisibility(View.GONE);
                                    frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.empty_data_set));
                                }
                            }
                        }
                        // A new adapter is built on every successful load and wraps the shared
                        // list itself, so it shows exactly the rows added above, or none.
                        if (trahislist != null) {

                            UserApproverAdapter userApproverAdapter = new UserApproverAdapter(getActivity(), trahislist);
                            recyclerView.setAdapter(userApproverAdapter);

                        } else {

                            if (pojo.getMESSAGE().equals("No Record Availble")) {
                                recyclerView.setVisibility(View.GONE);
                                frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.empty_data_set));
                            }
                        }
                    }else{
                        // Reached for any ERROR value other than "9" and "0"; it shows the
                        // server's MESSAGE text as it stands.
                        Snackbar.make(frameLayout,pojo.getMESSAGE(),Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<FundRequesPojo> call, Throwable t) {
                // Every failure, whatever its cause, gets the same time-out message, and no
                // earlier rows are cleared.
                if (getActivity() == null) return;
                dialog.dismiss();
                Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();

            }
        });

    }

    /**
     * Loads wallet requests and handles them in the same order as fundRequestList. It reads
     * WALRQLISTFORME and filters on Wallet_Status, and both the fund and wallet loaders write into
     * the same shared list.
     */
    private void walletRequestList() {
        recyclerView.setVisibility(View.VISIBLE);
        frameLayout.setBackgroundColor(Color.parseColor("#ecebeb"));
        // A new dialog is created for each load, so the callbacks dismiss only the dialog that
        // belongs to their own call.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Api.getClint().userpaymentrequset(token).enqueue(new Callback<UserpaymentrequestPojo>() {
            @Override
            public void onResponse(Call<UserpaymentrequestPojo> call, Response<UserpaymentrequestPojo> response) {
                if (getActivity() == null) return;
                dialog.dismiss();
                if (response.isSuccessful()) {
                    UserpaymentrequestPojo pojo = response.body();

                    // The same logout flow as in the fund list; the message text comes from the
                    // wallet response.
                    if (pojo.getERROR().equals("9")) {
                        final Dialog authError = new Dialog(getActivity());
                        authError.setContentView(R.layout.auth_error);
                        authError.setCanceledOnTouchOutside(false);
                        authError.setCancelable(false);

                        TextView authText = (TextView)authError.findViewById(R.id.error);
                        Button authButton = (Button)authError.findViewById(R.id.error_button);

                        String authMsg = response.body().getMESSAGE().toString();
                        authText.setText(authMsg);

                        authButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // As in the fund list, this clears the whole token file, then sets
                                // the login-store marker and replaces this activity with
                                // LoginActivity.
                                sharedPreferences = getActivity().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();

                                //mark the session as logged out
                                SharedPreferences login_store = getActivity().getSharedPreferences("login_store", Context.MODE_PRIVATE);
                                SharedPreferences.Editor login_store_editor = login_store.edit();

                                login_store_editor.putString("value", "logout_success");
                                login_store_editor.commit();

                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        });
                        authError.show();
                        authError.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    } else if (pojo.getERROR().equals("0")) {
                        trahislist.clear();

                        // A null wallet list hides the list view and shows the empty drawable, the
                        // same as a list with no approved rows.
                        if (response.body().getWALRQLISTFORME() == null) {
                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.empty_data_set));
                        } else {
                            for (int i = 0; i < response.body().getWALRQLISTFORME().size(); i++) {
                                // Agent_ID and Request_Id go through String.valueOf, so their
                                // values are stored as text in the row.
                                String requestDate = response.body().getWALRQLISTFORME().get(i).getRequest_Time();
                                String agent = String.valueOf(response.body().getWALRQLISTFORME().get(i).getAgent_ID());
                                String request_Id = String.valueOf(response.body().getWALRQLISTFORME().get(i).getRequest_Id());
                                String amount = String.valueOf(response.body().getWALRQLISTFORME().get(i).getAmount());
                                String payment_mode = response.body().getWALRQLISTFORME().get(i).getPayment_Mode();
                                String agentName = response.body().getWALRQLISTFORME().get(i).getAgentName();
                                String refno = response.body().getWALRQLISTFORME().get(i).getReference_No();

                                if (response.body().getWALRQLISTFORME().get(i).getWallet_Status().equalsIgnoreCase("APPROVE")) {
                                    // Wallet rows leave member type and bank empty. They put the
                                    // agent name in the fourth slot and the request id and agent
                                    // id in the last two slots, with "pending" as the status text.
                                    trahislist.add(new FundRequsetPendingList(requestDate, "", "", agentName, amount, payment_mode, refno, "pending", request_Id, agent));
                                } else if (trahislist.isEmpty() && i == response.body().getWALRQLISTFORME().size() - 1) {
                                    // As in the fund list, only when no row is APPROVE.
                                    recyclerView.setVisibility(View.GONE);
                                    frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.empty_data_set));
                                }
                            }
                        }
                        // As in the fund list, a fresh UserApproverAdapter is bound over whatever
                        // rows this answer added.
                        if (trahislist != null) {

                            UserApproverAdapter userApproverAdapter = new UserApproverAdapter(getActivity(), trahislist);
                            recyclerView.setAdapter(userApproverAdapter);

                        } else {

                            if (pojo.getMESSAGE().equals("No Record Availble")) {
                                recyclerView.setVisibility(View.GONE);
                                frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.empty_data_set));
                            }
                        }
                    }else{
                        // Any ERROR code other than "9" or "0" from the wallet call is shown as
                        // the server message in the Snackbar.
                        Snackbar.make(frameLayout,pojo.getMESSAGE(),Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserpaymentrequestPojo> call, Throwable t) {
                if (getActivity() == null) return;
                // Closes the dialog before the toast is shown, so a failed call does not leave the
                // screen blocked.
                dialog.dismiss();
                Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });


    }

}
