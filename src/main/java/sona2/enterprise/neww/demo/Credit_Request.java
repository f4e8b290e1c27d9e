/*
 * Shows a form that moves an amount to or from a chosen agent. It loads the agent list from the
 * server, lets the user pick an agent from a spinner or a search dialog, and sends a credit or a
 * debit request depending on Credit.titlle_name. Each request reads the auth token again from the
 * "tokenvalue" shared preferences. usersLists feeds both the spinner adapter and the search
 * dialog, and selecctagentid, set by the spinner listener, is the agent id sent with each request.
 * Every call is queued through Retrofit, shows a progress dialog while pending, and reports back
 * by snackbar, toast or alert.
 */
package sona2.enterprise.neww.demo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDelegate;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.SearchResultListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sona2.enterprise.neww.demo.model.SampleSearchModel;
import sona2.enterprise.neww.demo.pojo.CreditrechargPojo;
import sona2.enterprise.neww.demo.pojo.DebitPojo;
import sona2.enterprise.neww.demo.pojo.UserListPojo;

import static android.content.Context.MODE_PRIVATE;

/**
 * One fragment serves both directions. The radio label, the endpoint and the category string all
 * switch on whether Credit.titlle_name equals "CREDIT".
 */
public class Credit_Request extends Fragment {

    Button proSwipeButton;
    /**
     * Agent id sent with credit and debit requests. It stays "" until the spinner fires
     * onItemSelected, which happens once the adapter is set and an item is selected.
     */
    String selecctagentid="";
    RadioButton wallet;
    RadioButton walletRadio;
    RadioButton creditRadio;
    EditText amount;
    EditText current;
    Spinner spinner;
    TextView show;
    FrameLayout layoutvalue;
    String slectmode=null;
    String name;
    /**
     * Static, so it outlives any single fragment instance. When the member list loads, the agent
     * whose id matches this value is preselected in the spinner.
     */
    public static String id = "";
    /**
     * Static flag read once in onCreateView. The case-insensitive value "true" pre-checks the
     * wallet radio.
     */
    public static String status = "";
    /**
     * Agent ids as strings, in server order. The same list object is handed to the spinner adapter
     * and read again each time the search dialog opens, so the spinner's positions match indexes
     * in this list.
     */
    ArrayList<String> usersLists = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Global AppCompat switch that lets vector drawables be loaded from resources in this
        // process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        final View view=inflater.inflate(R.layout.fragment_credit__request, container, false);
        creditRadio=(RadioButton)view.findViewById(R.id.creditRadio);
        spinner=(Spinner)view.findViewById(R.id.spinner_search);
        show=(TextView)view.findViewById(R.id.show);
        layoutvalue=(FrameLayout)view.findViewById(R.id.layoutvalue);
        current=(EditText)view.findViewById(R.id.current);
        wallet=(RadioButton)view.findViewById(R.id.wallet);
        proSwipeButton=(Button)view.findViewById(R.id.swipe_button);
        amount=(EditText)view.findViewById(R.id.amount);


        // Only the exact string "CREDIT" gives the credit label. Any other value, in any case, is
        // treated as a debit screen.
        if(Credit.titlle_name.equals("CREDIT")){
            creditRadio.setText("Credit");
        }
        else{
            creditRadio.setText("Debit");
        }

           // This finds the same view as the wallet field (R.id.wallet). Both references point to
           // one radio button.
           walletRadio = (RadioButton)view.findViewById(R.id.wallet);
            if(status.equalsIgnoreCase("true"))
        {
            walletRadio.setChecked(true);
        }


        // The search dialog is rebuilt from usersLists on every tap, so it always shows the latest
        // loaded list; before the list loads it is empty.
        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<SampleSearchModel> items = new ArrayList<>();
                for (String agentId : usersLists) items.add(new SampleSearchModel(agentId));
                SimpleSearchDialogCompat<SampleSearchModel> searchDialogCompat = new SimpleSearchDialogCompat<>(getActivity(), "Search...",
                        "What are you looking for...?", null, items,
                        new SearchResultListener<SampleSearchModel>() {
                            @Override
                            public void onSelected(BaseSearchDialogCompat dialog,
                                                   SampleSearchModel item, int position) {
                                // Maps the picked item back to a spinner position by looking up
                                // its title in usersLists. If an id appears twice, indexOf returns
                                // the first match. Changing the selection then triggers the
                                // spinner listener, which updates selecctagentid.
                                spinner.setSelection(usersLists.indexOf(item.getTitle()));
                                dialog.dismiss();
                            }
                        });
                searchDialogCompat.show();


            }
        });

        // A missing token yields "". The list request is still sent with that empty token.
        SharedPreferences prefs = getActivity().getSharedPreferences("tokenvalue", MODE_PRIVATE);
       String token = prefs.getString("token", "");
        // Queued asynchronously, so the spinner gets its adapter only later, in the response
        // callback.
        userlistdata(token);
       spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
              // The selected item is the agent id string itself, because the adapter is built
              // directly over usersLists.
              selecctagentid = spinner.getSelectedItem().toString();

            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        if(spinner!=null && spinner.getSelectedItem()!=null){
            slectmode = (String) spinner.getSelectedItem();

        }

        // Checks run in order (amount, agent, transfer type), and only the first failing check
        // shows a message.
        proSwipeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Looked up on each click from the inflated view, so the current checked state is
                // read at submit time.
                RadioGroup radioGroup = (RadioGroup)view.findViewById(R.id.rBtnDigits);
                String amountstr =amount.getText().toString();
                // Only emptiness is checked here. Any non-empty text, including spaces, goes to
                // the server as typed.
                if(amountstr.equalsIgnoreCase("")){
                    Snackbar.make(layoutvalue,"please enter amount",Snackbar.LENGTH_SHORT).show();
                }
                else if(spinner.getSelectedItem()==null){
                    Snackbar.make(layoutvalue,"please select Agent Id ",Snackbar.LENGTH_SHORT).show();
                }
                else if (radioGroup.getCheckedRadioButtonId() == View.NO_ID) {
                    Snackbar.make(radioGroup, "Please select Transfer type !", Snackbar.LENGTH_LONG).show();
                }

                else {

                // Credit mode sends category "credit" or "wallet" to the credit endpoint. Debit
                // mode sends "debit" or "wallet" to the debit endpoint.
                if(Credit.titlle_name.equals("CREDIT")) {
                    SharedPreferences prefs = getActivity().getSharedPreferences("tokenvalue", MODE_PRIVATE);
                  String  tokengetcredit = prefs.getString("token", "");

                    // A checked button other than these two ids falls through both cases, so
                    // nothing is sent and the amount is kept.
                    switch (radioGroup.getCheckedRadioButtonId()) {
                        case R.id.creditRadio:
                            creditrequest(tokengetcredit,selecctagentid,amountstr,"credit");
                            // The field is cleared right after the request is queued, before any
                            // reply arrives. A failed request therefore leaves the field empty.
                            amount.setText("");
                            break;
                        case R.id.wallet:
                            creditrequest(tokengetcredit,selecctagentid,amountstr,"wallet");
                            amount.setText("");
                            break;
                    }// switch ends
                }

                else{
                    // Same token lookup as in credit mode, read fresh on each submit.
                    SharedPreferences prefs = getActivity().getSharedPreferences("tokenvalue", MODE_PRIVATE);
                    String  debittoken = prefs.getString("token", "");
                    switch (radioGroup.getCheckedRadioButtonId()) {
                        case R.id.creditRadio:
                            debitrequest(debittoken,selecctagentid,amountstr,"debit");
                            amount.setText("");
                            break;
                        case R.id.wallet:
                            debitrequest(debittoken,selecctagentid,amountstr,"wallet");
                            amount.setText("");
                            break;
                    }}// switch ends

                }//else

            }//onclick ends
        });

        return view;
    }

    /**
     * Fetches the members for this token and fills usersLists and the spinner. Nothing else in the
     * fragment sets the adapter, so until this succeeds there is no selection to submit.
     */
    private void userlistdata(String token) {

        // Shown before enqueueing and dismissed first in both callbacks, so it closes whatever the
        // outcome.
        final ProgressDialog progressDialog = Dialogclass.dialog(getActivity());
        progressDialog.show();

        Api.getClint().userlistdata(token)
                .enqueue(new Callback<UserListPojo>() {
                    @Override
                    public void onResponse(Call<UserListPojo> call, final Response<UserListPojo> response) {

                        progressDialog.dismiss();
                        // The reply can arrive after the fragment is detached. Returning here
                        // avoids touching a null activity or views that are no longer shown.
                        if (getActivity() == null) return;
                        if (response.body() != null) {
                            // Only ERROR "0" is handled. Any other code, or a null body, just
                            // closes the progress dialog without a message.
                            if (response.body().getERROR().equals("0")) {

                                // An "empty" result comes back as success with this message,
                                // compared case-insensitively, rather than as an empty list.
                                if((response.body().getMESSAGE().equalsIgnoreCase("no record available")))
                                {
                                    Snackbar.make(spinner, "Please Add users !", Snackbar.LENGTH_LONG).show();
                                }
                                else {
                                    if (response.body().getMEMBERLIST()!= null) {
                                        // Cleared before refilling so a repeated load replaces the
                                        // ids instead of appending duplicates.
                                        usersLists.clear();
                                        // The current field is shown only when a member list
                                        // arrived, and hidden in the else branch below.
                                        current.setVisibility(View.VISIBLE);
                                        for (int i = 0; i < response.body().getMEMBERLIST().size(); i++) {

                                            // Each member contributes only its agent id to the
                                            // list. The other values read in this loop are held in
                                            // locals and in name, which ends up holding the last
                                            // member's name.
                                            String agentId = String.valueOf(response.body().getMEMBERLIST().get(i).getAgent_id());
                                            name = response.body().getMEMBERLIST().get(i).getAgent_name();
                                            String emailid = response.body().getMEMBERLIST().get(i).getAgent_email();
                                            String contactNumber = response.body().getMEMBERLIST().get(i).getAgent_regmobile();
                                            String type = response.body().getMEMBERLIST().get(i).getType();
                                            String balance = String.valueOf(response.body().getMEMBERLIST().get(i).getBalance());
                                            usersLists.add(agentId);

                                        }


                                        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(
                                                getActivity(),
                                                android.R.layout.simple_spinner_item,usersLists);
                                        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                        // For example, with usersLists ["101","205"] and id "205",
                                        // indexOf gives 1 and that row is selected. With id "",
                                        // indexOf gives -1 and Math.max lifts it to 0.
                                        spinner.setAdapter(spinnerArrayAdapter);
                                        // The member a top-up chose (id), else the first agent, is the
                                        // default; the selection listener then sets selecctagentid from it.
                                        spinner.setSelection(Math.max(0, usersLists.indexOf(id)));


                                    } else {

                                        // A success reply with a null member list hides the
                                        // current field and asks the user to add users.
                                        current.setVisibility(View.GONE);

                                        Snackbar.make(spinner, "Please add users !", Snackbar.LENGTH_LONG).show();


                                    }
                                }

                            }
                        }
                    }

                    // Network or parse failure only closes the progress dialog. The spinner keeps
                    // whatever adapter it had, possibly none.
                    @Override
                    public void onFailure(Call<UserListPojo> call, Throwable t) {
                        progressDialog.dismiss();
                    }
                });

    }


    /**
     * The id parameter hides the static id field inside this method, so the selected agent id
     * passed in is what gets sent. catstr is "credit" or "wallet" from the click handler.
     */
    private void creditrequest(String token,String id,String amoStr,String catstr) {
        final ProgressDialog progressDialog = Dialogclass.dialog(getActivity());
        progressDialog.show();

        // Arguments go in the order token, agent id, amount text, category.
        Api.getClint().creditreportrequest(token,id,amoStr,catstr)
                .enqueue(new Callback<CreditrechargPojo>() {
                    @Override
                    public void onResponse(Call<CreditrechargPojo> call, final Response<CreditrechargPojo> response) {

                        progressDialog.dismiss();
                        // Stops before building alerts or toasts if the fragment is no longer
                        // attached.
                        if (getActivity() == null) return;

                        if (response.body() != null) {

                            // ERROR "0" does not always mean the transfer went through: the
                            // insufficient-balance message also comes with "0" and is split out
                            // just below.
                            if (response.body().getERROR().equals("0")) {
                                final String messagestring = response.body().getMESSAGE();

                                // Compared case-insensitively against the exact text, so any other
                                // wording falls to the success alert.
                                if(messagestring.equalsIgnoreCase("insufficient Balance!")){
                                    final SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE);
                                    pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                                    pDialog.setTitleText(messagestring);
                                    pDialog.setCanceledOnTouchOutside(true);
                                    pDialog.setCancelable(true);
                                    pDialog.show();
                                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                    btn.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.sweetbuttonshape));
                                    btn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            pDialog.dismiss();

                                                // Both result alerts lead to the same place:
                                                // confirming opens Home and finishes the hosting
                                                // activity, so the user cannot go back to this form.
                                                Intent homeIntent = new Intent(getActivity(), Home.class);
                                                startActivity(homeIntent);
                                                getActivity().finish();

                                        }
                                    });

                                }
                                else {
                                    final SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                                    pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                                    pDialog.setTitleText(messagestring);
                                    pDialog.setCanceledOnTouchOutside(true);
                                    pDialog.setCancelable(true);
                                    pDialog.show();
                                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                    btn.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.sweetbuttonshape));
                                    btn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            pDialog.dismiss();

                                                Intent homeIntent = new Intent(getActivity(), Home.class);
                                                startActivity(homeIntent);
                                                getActivity().finish();

                                        }
                                    });


                                }

                            }

                            else if(response.body().getERROR().equals("9")){
                                // ERROR "9" is passed to Dialogclass.authdialog with the server
                                // message. Any other error code is only shown as a toast.
                                Dialogclass.authdialog(getActivity(),response.body().getMESSAGE(),getActivity());
                            }else {
                                Toast.makeText(getActivity(), response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A null body (for example a non-2xx status) shows the HTTP status
                            // message from Retrofit instead of a server message.
                            Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onFailure(Call<CreditrechargPojo> call, Throwable t) {
                        // Dismissed before the attach check so the dialog never stays open, even
                        // when the fragment is gone.
                        progressDialog.dismiss();
                        if (getActivity() == null) return;
                        Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });

    }
    /**
     * Mirror of creditrequest against the debit endpoint, with DebitPojo replies. catstr is
     * "debit" or "wallet", and the id parameter again hides the static id field.
     */
    private void debitrequest(String token,String id,String amoStr,String catstr) {
        final ProgressDialog progressDialog = Dialogclass.dialog(getActivity());
        progressDialog.show();

        // The same argument order as the credit call: token, agent id, amount text, category.
        Api.getClint().debitrequest(token,id,amoStr,catstr)
                .enqueue(new Callback<DebitPojo>() {
                    @Override
                    public void onResponse(Call<DebitPojo> call, final Response<DebitPojo> response) {

                        progressDialog.dismiss();
                        if (getActivity() == null) return;
                        if (response.body() != null) {
                            if (response.body().getERROR().equals("0")) {
                                final String messagestring = response.body().getMESSAGE();

                                // Like the credit path, an insufficient-balance reply comes with
                                // ERROR "0" and gets the error-style alert instead of the success
                                // one.
                                if(messagestring.equalsIgnoreCase("insufficient Balance!")){
                                    final SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE);
                                    pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                                    pDialog.setTitleText(messagestring);
                                    pDialog.setCanceledOnTouchOutside(true);
                                    pDialog.setCancelable(true);
                                    pDialog.show();
                                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                    btn.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.sweetbuttonshape));
                                    btn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            pDialog.dismiss();

                                                Intent homeIntent = new Intent(getActivity(), Home.class);
                                                startActivity(homeIntent);
                                                getActivity().finish();

                                        }
                                    });

                                }
                                else {
                                    final SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                                    pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                                    pDialog.setTitleText(messagestring);
                                    pDialog.setCanceledOnTouchOutside(true);
                                    pDialog.setCancelable(true);
                                    pDialog.show();
                                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                    btn.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.sweetbuttonshape));
                                    btn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            pDialog.dismiss();
                                            // Confirming a successful debit returns to Home and
                                            // finishes the current activity, just as the credit
                                            // path does.
                                            Intent homeIntent = new Intent(getActivity(), Home.class);
                                            startActivity(homeIntent);
                                            getActivity().finish();

                                        }
                                    });


                                }

                            }
                            else if(response.body().getERROR().equals("9")){
                                // Session or auth-type replies are routed through
                                // Dialogclass.authdialog, as in creditrequest.
                                Dialogclass.authdialog(getActivity(),response.body().getMESSAGE(),getActivity());
                            }else {
                                Toast.makeText(getActivity(), response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Without a parsed body, the toast shows the HTTP status message.
                            Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<DebitPojo> call, Throwable t) {
                        // On failure the progress dialog closes first, then the exception message
                        // is shown as a toast, but only while the fragment is still attached.
                        progressDialog.dismiss();
                        if (getActivity() == null) return;
                        Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });
    }
}
