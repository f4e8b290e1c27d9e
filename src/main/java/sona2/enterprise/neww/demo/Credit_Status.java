/*
 * Shows a list of account transactions in a RecyclerView, loading either the credit list or the
 * debit list depending on the static statuss flag read when the view is created. Each loader shows
 * a progress dialog and sends the stored token through a Retrofit call from Api.getClint(). On a
 * reply it copies each entry into a CreditRequsetlist row kept in the shared trahislist field,
 * then binds a CreditRequestAdapter. An ERROR of "9" opens a blocking auth_error dialog whose
 * button wipes the stored token and returns to LoginActivity, "0" fills or empties the list, and
 * any other value shows the server message in a Snackbar.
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

import sona2.enterprise.neww.demo.Adapters.CreditRequestAdapter;
import sona2.enterprise.neww.demo.model.CreditRequsetlist;
import sona2.enterprise.neww.demo.pojo.DebitListPojo;
import sona2.enterprise.neww.demo.pojo.PojoCreditList;

public class Credit_Status extends Fragment {
    RecyclerView recyclerView;
    FrameLayout frameLayout;
    SharedPreferences sharedPreferences;
    String token;
    /**
     * Read only once, in onCreateView: "CREDIT" in any letter case picks the credit list, and
     * every other value, the empty default included, picks the debit list. Because it is static, a
     * value set once stays for every later instance of this fragment.
     */
    public static String statuss="";
    /**
     * Row source shared by both loaders and handed to each new adapter. It is cleared before
     * refilling so that a repeated load does not stack new rows on top of the old ones.
     */
    ArrayList<CreditRequsetlist> trahislist = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_credit__status, container, false);
        frameLayout = (FrameLayout) view.findViewById(R.id.frameback);
        // getString falls back to null when no token is stored, and that null is passed to the API
        // call unchanged.
        sharedPreferences = getActivity().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", null);

        recyclerView = (RecyclerView) view.findViewById(R.id.credit_recycle);
        // Tells the RecyclerView that its own size does not depend on the adapter contents, so
        // item changes skip a full relayout.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm1 = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The layout manager has to be in place before an adapter can show rows, and the adapter
        // only arrives later, from the network callback.
        recyclerView.setLayoutManager(llm1);


        // The request starts here, so every recreation of the view sends a fresh request.
        if (statuss.equalsIgnoreCase("CREDIT")){
            creditHistory();
        }else {
            debithistory();
        }
        return view;
    }

    /**
     * Loads the credit entries asynchronously; the result reaches the screen only through
     * onResponse, which runs on the main thread after the call returns.
     */
    private void creditHistory() {
        recyclerView.setVisibility(View.VISIBLE);
        // Undoes any empty-data drawable left by an earlier load: the background is reset to a
        // solid colour and the list is shown again.
        frameLayout.setBackgroundColor(Color.parseColor("#ecebeb"));

        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        // Only outside taps are blocked, so the back key can still cancel the dialog while the
        // call runs.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<PojoCreditList> call = Api.getClint().credit_list_callback(token);
        call.enqueue(new Callback<PojoCreditList>() {
            @Override
            public void onResponse(Call<PojoCreditList> call, Response<PojoCreditList> response) {
                // Dismissed before the activity check so the spinner never outlives the request,
                // even when the fragment has been detached.
                dialog.dismiss();
                // A detached fragment has no activity, and every step below needs one for dialogs,
                // drawables, the adapter or navigation.
                if (getActivity() == null) return;
                if (response.isSuccessful()) {
                    PojoCreditList pojoCreditList = response.body();
                    if (pojoCreditList.getERROR().equals("9")){
                        // Builds, inline, the same blocking dialog as Dialogclass.authdialog, with
                        // the server message as its text.
                        final Dialog dialog3 = new Dialog(getActivity());
                        dialog3.setContentView(R.layout.auth_error);
                        dialog3.setCanceledOnTouchOutside(false);
                        // With both cancel paths off, the dialog's button is the only way to close
                        // it.
                        dialog3.setCancelable(false);
                        TextView textView = (TextView) dialog3.findViewById(R.id.error);
                        Button button=(Button) dialog3.findViewById(R.id.error_button);
                        textView.setText(response.body().getMESSAGE().toString());
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Wipes every key in tokenvalue, not just the token, so the next
                                // login starts from empty preferences.
                                sharedPreferences = getActivity().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();

                                // Writes value "logout_success" to the separate login_store file,
                                // apart from the cleared token file.
                                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("login_store", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor1 = sharedPreferences.edit();
                                editor1.putString("value", "logout_success");
                                editor1.commit();

                                Intent intent=new Intent(getActivity(),LoginActivity.class);
                                startActivity(intent);
                                // Finishing the host activity stops back navigation from returning
                                // to this screen after logout.
                                getActivity().finish();

                            }
                        });
                        dialog3.show();
                        // Widens the dialog window to the full screen width while its height wraps
                        // the layout.
                        dialog3.getWindow().setLayout(android.support
                                .design.widget.CoordinatorLayout.LayoutParams.MATCH_PARENT,
                                android.support.design.widget.CoordinatorLayout.LayoutParams.WRAP_CONTENT);
                    }else if (pojoCreditList.getERROR().equals("0")) {
                        // Cleared before the null check, so a reply with no list also drops the
                        // previous rows.
                        trahislist.clear();

                        if (response.body().getCREDITLIST() != null) {
                            // For example, a list of three entries adds three rows, each built
                            // from the fields of one entry.
                            for (int i = 0; i < response.body().getCREDITLIST().size(); i++) {

                                String Username = response.body().getCREDITLIST().get(i).getUserName();
                                String TransectionDate = response.body().getCREDITLIST().get(i).getTxn_Date();
                                // String.valueOf turns the status into text whatever its declared
                                // type.
                                String Status = String.valueOf(response.body().getCREDITLIST().get(i).getStatus());
                                String Mobileno = response.body().getCREDITLIST().get(i).getMobile_No();
                                String Amount = response.body().getCREDITLIST().get(i).getAmount();
                                String Type = response.body().getCREDITLIST().get(i).getTxn_Type();
                                String Balance = response.body().getCREDITLIST().get(i).getBalance();
                                // The constructor takes user name, date, mobile number, type,
                                // amount, balance and status in that order. This differs from the
                                // order in which the fields are read above.
                                trahislist.add(new CreditRequsetlist(Username, TransectionDate, Mobileno, Type, Amount, Balance, Status));
                            }
                            if (trahislist != null) {
                                // A new adapter is created on every reply, using the application
                                // context rather than the activity.
                                CreditRequestAdapter creditRequestAdapter = new CreditRequestAdapter(getActivity().getApplicationContext(), trahislist);
                                recyclerView.setAdapter(creditRequestAdapter);
                            }else if (pojoCreditList.getMESSAGE().equals("No Record Availble")) {
                                recyclerView.setVisibility(View.GONE);
                                frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.empty_data_set));
                            }

                        }  else{
                            // A reply without CREDITLIST hides the list and shows the
                            // empty_data_set drawable behind it.
                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.empty_data_set));

                        }
                    } else {
                        // Any ERROR other than "9" or "0" shows the server's MESSAGE for the long
                        // Snackbar duration.
                        Snackbar.make(frameLayout, pojoCreditList.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }

                }

            }

            @Override
            public void onFailure(Call<PojoCreditList> call, Throwable t) {
                // Every failure shows the same time-out toast whatever its cause; the throwable is
                // not inspected.
                dialog.dismiss();
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }

        });


    }

    /**
     * Follows the same flow as creditHistory, using the debit list call and DebitListPojo. It
     * differs in where the rows are cleared and in the logout steps.
     */
    private void debithistory() {
        recyclerView.setVisibility(View.VISIBLE);
        frameLayout.setBackgroundColor(Color.parseColor("#ecebeb"));

        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<DebitListPojo> debitCall = Api.getClint().debitlistdata(token);
        debitCall.enqueue(new Callback<DebitListPojo>() {
            @Override
            public void onResponse(Call<DebitListPojo> call, Response<DebitListPojo> response) {
                dialog.dismiss();
                if (getActivity() == null) return;
                if (response.isSuccessful()) {
                    DebitListPojo  debitListPojo= response.body();

                    if (debitListPojo.getERROR().equals("9")){
                        final Dialog dialog3 = new Dialog(getActivity());
                        dialog3.setContentView(R.layout.auth_error);
                        dialog3.setCanceledOnTouchOutside(false);
                        dialog3.setCancelable(false);
                        TextView textView = (TextView) dialog3.findViewById(R.id.error);
                        Button button=(Button) dialog3.findViewById(R.id.error_button);
                        textView.setText(response.body().getMESSAGE().toString());
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Unlike the credit path, logout here clears tokenvalue but leaves
                                // login_store untouched.
                                sharedPreferences = getActivity().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();


                                Intent intent=new Intent(getActivity(),LoginActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        });
                        dialog3.show();
                        dialog3.getWindow().setLayout(android.support
                                .design.widget.CoordinatorLayout.LayoutParams.MATCH_PARENT,
                                android.support.design.widget.CoordinatorLayout.LayoutParams.WRAP_CONTENT);
                    }else if (debitListPojo.getERROR().equals("0")) {
                        // A null DEBITLIST hides the list and shows the empty_data_set drawable;
                        // the rows are not cleared on this path.
                        if (response.body().getDEBITLIST() == null){
                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.empty_data_set));
                        }else{
                            // Cleared only once a list is present, just before it is refilled.
                            trahislist.clear();

                            for (int i = 0; i < response.body().getDEBITLIST().size(); i++) {

                                String Username = response.body().getDEBITLIST().get(i).getUserName();
                                String TransectionDate = response.body().getDEBITLIST().get(i).getTxn_Date();
                                String Status = String.valueOf(response.body().getDEBITLIST().get(i).getStatus());
                                String Mobileno = response.body().getDEBITLIST().get(i).getMobile_No();
                                String Amount = response.body().getDEBITLIST().get(i).getAmount();
                                String Type = response.body().getDEBITLIST().get(i).getTxn_Type();
                                String Balance = response.body().getDEBITLIST().get(i).getBalance();
                                // Uses the same argument order as the credit rows, so both lists
                                // share one row type and one adapter.
                                trahislist.add(new CreditRequsetlist(Username, TransectionDate, Mobileno, Type, Amount, Balance, Status));
                            }
                        }


                        if (trahislist != null) {
                            CreditRequestAdapter creditRequestAdapter = new CreditRequestAdapter(getActivity().getApplicationContext(), trahislist);
                            recyclerView.setAdapter(creditRequestAdapter);
                        } else if (debitListPojo.getMESSAGE().equals("No Record Availble")) {
                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.empty_data_set));
                        }

                    }else{
                        // Reached for any ERROR other than "9" and "0".
                        Snackbar.make(frameLayout,debitListPojo.getMESSAGE(),Snackbar.LENGTH_LONG).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<DebitListPojo> call, Throwable t) {
                // Failure handling matches the credit loader.
                dialog.dismiss();
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();

            }
        });

    }



}
