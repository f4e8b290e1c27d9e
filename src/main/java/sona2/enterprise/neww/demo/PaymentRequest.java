/*
 * Lets a user request a wallet top-up from a higher member. On create, it loads the user's banks
 * into one spinner, fills the transfer-type spinner and shows member-type radio buttons based on
 * the stored user type. Submit validates the choices in a fixed order. It then sends the token,
 * member type, amount, transfer mode, selected bank name and reference to
 * wallet_reqSubmit_callback. On code 9 the reply logs the user out, on code 0 it clears the form
 * and shows a success dialog, and otherwise it shows the server message.
 */
package sona2.enterprise.neww.demo;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sona2.enterprise.neww.demo.Adapters.SpinnerAdapter;
import sona2.enterprise.neww.demo.model.BankDetaleMenu;
import sona2.enterprise.neww.demo.pojo.BankDetalePojo;
import sona2.enterprise.neww.demo.pojo.PaymentRequestPojo;

public class PaymentRequest extends AppCompatActivity {

    /**
     * Item 0 is a placeholder that submit rejects by comparing the selected text, so its wording
     * must match the check there.
     */
    String[] transferTypes = {"Select Transfer type", "CASH", "IMPS", "NEFT", "RTGS", "CREDIT","Same Bank Transfer"};
    ImageView back;
    RadioButton adminRadio, agentRadio,distruter;
    Spinner mode, selcetbank;
    EditText ammount, refrence;
    Animation rightanim, leftanim;
    Button submit;
    /**
     * Starts empty and stays empty if the bank list never loads; an empty bank is then submitted.
     */
    String selectedBankName ="";
    /**
     * Backs the bank spinner, so list index and spinner position refer to the same bank.
     */
    ArrayList<BankDetaleMenu> bankDetaleMenus = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_request);
    adminRadio = findViewById(R.id.adminRadio);
        agentRadio = findViewById(R.id.agentRadio);
        distruter = findViewById(R.id.distruter);
        back = findViewById(R.id.back);
        ammount = findViewById(R.id.ammount);
        refrence = findViewById(R.id.refrence);
        submit = findViewById(R.id.submit);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        mode = findViewById(R.id.mode);
        selcetbank = findViewById(R.id.selcetbank);
        leftanim = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        rightanim = AnimationUtils.loadAnimation(this, R.anim.slide_right);

        selcetbank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The bank name is stored here, not the bank id, and is sent as Bankid. The
                // position indexes bankDetaleMenus, so the spinner adapter must be built from
                // this same list.
                selectedBankName = bankDetaleMenus.get(position).getBankname();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        SharedPreferences sharedPreferences = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");
        SharedPreferences sharedPreferences1 = getSharedPreferences("usertype", MODE_PRIVATE);
        String usertype = sharedPreferences1.getString("user", "");
        // Runs asynchronously, so the rest of onCreate finishes before the bank list arrives.
        loadBankList(token, usertype);

        // Which radios are visible depends on the stored user type. Retailer keeps all three,
        // Distributor hides the distributor option, and Master or any other value keeps only
        // admin. For example, for Distributor, admin slides in from the left and agent from the
        // right.
        if (usertype.equalsIgnoreCase("Retailer")) {
            adminRadio.startAnimation(leftanim);
            agentRadio.startAnimation(leftanim);
            distruter.startAnimation(leftanim);
        } else if (usertype.equalsIgnoreCase("Distributor")) {
            adminRadio.startAnimation(leftanim);
            agentRadio.startAnimation(rightanim);
    distruter.setVisibility(View.GONE);

        }else if(usertype.equalsIgnoreCase("Master")){
            adminRadio.startAnimation(leftanim);
            distruter.setVisibility(View.GONE);
            agentRadio.setVisibility(View.GONE);
        } else {
            adminRadio.startAnimation(leftanim);
            distruter.setVisibility(View.GONE);
            agentRadio.setVisibility(View.GONE);
        }


        // The transfer type is read at submit time through getSelectedItem, so this listener has
        // nothing to do.
        mode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Filled after the listener is attached, with position 0 preselected.
        spinMethode(transferTypes);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The group is looked up on every tap, and its checked id decides which member
                // type is sent.
                RadioGroup radioGroup = (RadioGroup) findViewById(R.id.rBtnDigits);

                String transfer_mode  = mode.getSelectedItem().toString();
                String amm = ammount.getText().toString();
                String ref = refrence.getText().toString();
                // Checks run in order and stop at the first failure: member type, amount, transfer
                // type, then reference. The amount is only checked for being empty or equal to the
                // hint text Amount, so its number format is left to the server.
                if (radioGroup.getCheckedRadioButtonId() == View.NO_ID) {
                    Snackbar.make(radioGroup, "Please select Member type !", Snackbar.LENGTH_LONG).show();
                } else if (amm.equalsIgnoreCase("")||amm.equalsIgnoreCase("Amount")) {

                    Snackbar.make(radioGroup, "Please Enter Ammount !", Snackbar.LENGTH_LONG).show();

                }else if(transfer_mode.equalsIgnoreCase("Select Transfer type")) {
                    Snackbar.make(mode, "Please select Transfer type!", Snackbar.LENGTH_LONG).show();
                }else if (ref.equalsIgnoreCase("")||ref.equalsIgnoreCase("Reference No.")) {

                    Snackbar.make(mode, "Please enter Reference No. ", Snackbar.LENGTH_LONG).show();
                }else {

                    // The token is read again here instead of reusing the one from onCreate, so a
                    // token stored in the meantime is used.
                    SharedPreferences sharedPreferences = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                    String token = sharedPreferences.getString("token", "");
                    // Each radio maps to a member type: adminRadio sends Admin, agentRadio sends
                    // Master and distruter sends Distributor. Any other checked id sends nothing.
                    switch (radioGroup.getCheckedRadioButtonId()) {
                        case R.id.adminRadio:

                            paymentrequestshow(token, "Admin", amm,transfer_mode,selectedBankName,ref);

                            break;
                        case R.id.agentRadio:
                            paymentrequestshow(token, "Master", amm,transfer_mode,selectedBankName,ref);

                            break;

                        case R.id.distruter:
                            paymentrequestshow(token, "Distributor", amm,transfer_mode,selectedBankName,ref);

                            break;

                    }
                }
            }
        });



    }

    private void spinMethode(String[] array) {


        // Each row uses adapter_layout, with its text placed in the text4 view.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
                R.layout.adapter_layout, R.id.text4, array);
        mode.setAdapter(adapter);
        // Starts on the placeholder, so submit only passes after the user picks a real type.
        mode.setSelection(0);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Fills bankDetaleMenus from bankdetailedata and binds the list to the bank spinner. Errors
     * use the same codes as submission: 9 opens the auth dialog and any other non-zero code shows
     * the message as a toast. A null body or a failed call changes nothing.
     */
    private void loadBankList(final String token, final String user) {
        Api.getClint().bankdetailedata(token, user).enqueue(new Callback<BankDetalePojo>() {
            @Override
            public void onResponse(Call<BankDetalePojo> call, Response<BankDetalePojo> response) {
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        // Cleared so that a reload replaces the list instead of appending to it.
                        bankDetaleMenus.clear();
                        if (response.body().getBANKLIST() != null) {
                            for (int i = 0; i < response.body().getBANKLIST().size(); i++) {
                                // The id is stored as text in the menu item, but only the name is
                                // submitted later.
                                String bankid = String.valueOf(response.body().getBANKLIST().get(i).getBankid());
                                String bankname = response.body().getBANKLIST().get(i).getBank_name();
                                bankDetaleMenus.add(new BankDetaleMenu(bankid, bankname, "","",""));
                            }


                            SpinnerAdapter adapter = new SpinnerAdapter(PaymentRequest.this, bankDetaleMenus);
                            selcetbank.setAdapter(adapter);
                            // Selecting item 0 fires onItemSelected, which fills selectedBankName
                            // with the first bank.
                            selcetbank.setSelection(0);
                        }else {
                            // When the reply has no bank list, the spinner is left without items.
                            Snackbar.make(mode, "Bank Name Not Available Please Add bank ", Snackbar.LENGTH_LONG).show();
                        }

                    } else {
                        if (response.body().getERROR().equals("9")) {
                            Dialogclass.authdialog(PaymentRequest.this, response.body().getMESSAGE(), PaymentRequest.this);
                        } else {
                            Toast.makeText(PaymentRequest.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<BankDetalePojo> call, Throwable t) {


            }
        });


    }

    /**
     * Shows a progress dialog, submits the request and routes on the reply. Code 9 forces a
     * logout, code 0 confirms and resets the form, and any other code shows the message in a
     * snackbar.
     */
    public void paymentrequestshow(String token, String memebertypr, String amount,String transfer_mode,String selectedBankName,String ref) {
        final ProgressDialog progressD = new ProgressDialog(PaymentRequest.this);
        progressD.setMessage("Please wait...");
        // Tapping outside does not close it; both callbacks dismiss it.
        progressD.setCanceledOnTouchOutside(false);
        progressD.show();

        Api.getClint().wallet_reqSubmit_callback(token, memebertypr, amount,transfer_mode,selectedBankName,ref).enqueue(new Callback<PaymentRequestPojo>() {
            @Override
            public void onResponse(Call<PaymentRequestPojo> call, Response<PaymentRequestPojo> response) {
                progressD.dismiss();
                // Non-2xx responses show their HTTP status text after the progress dialog closes.
                if (response.isSuccessful()) {
                    PaymentRequestPojo paymentRequestPojo = response.body();
                    // Code 9 shows the auth_error layout, whose only action leads back to login.
                    if (paymentRequestPojo.getERROR().equals("9")) {
                        final Dialog dialog = new Dialog(PaymentRequest.this);
                        dialog.setContentView(R.layout.auth_error);
                        dialog.setCanceledOnTouchOutside(false);
                        // Neither the back key nor a tap outside can cancel the dialog, so its
                        // button is the only way out.
                        dialog.setCancelable(false);
                        TextView error = dialog.findViewById(R.id.error);
                        Button yes_button = dialog.findViewById(R.id.error_button);
                        error.setText(response.body().getMESSAGE().toString());
                        yes_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Logging out wipes every entry in tokenvalue, sets login_store's
                                // value to logout_success and opens LoginActivity; this screen is
                                // not finished.
                                SharedPreferences sharedPreferences = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();
                                SharedPreferences sharedPreferences1 = getSharedPreferences("login_store", MODE_PRIVATE);
                                SharedPreferences.Editor editor1 = sharedPreferences1.edit();
                                editor1.putString("value", "logout_success");
                                editor1.commit();
                                Intent in = new Intent(PaymentRequest.this, LoginActivity.class);
                                startActivity(in);

                            }
                        });
                        dialog.show();
                        // Sized after show() so that it spans the screen width and wraps its
                        // content height.
                        dialog.getWindow().setLayout(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    } else {
                        if (paymentRequestPojo.getERROR().equals("0")) {
                            // The fields are cleared only once the server accepts the request,
                            // so a failed submit keeps what was typed.
                            ammount.setText("");
                            refrence.setText("");
                            // The success dialog shows the server message as its title and can be
                            // cancelled by back or by tapping outside.
                            final SweetAlertDialog pDialog = new SweetAlertDialog(PaymentRequest.this, SweetAlertDialog.SUCCESS_TYPE);
                            pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                            pDialog.setTitleText(paymentRequestPojo.getMESSAGE());
                            pDialog.setCanceledOnTouchOutside(true);
                            pDialog.setCancelable(true);
                            pDialog.show();
                            // The confirm button is looked up after show(), once the dialog has
                            // built its views, and is then restyled with the app's button shape.
                            Button btn = pDialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button);
                            btn.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sweetbuttonshape));
                            btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pDialog.dismiss();
                                    // Confirming closes the dialog and leaves this screen through
                                    // onBackPressed.
                                    onBackPressed();
                                }
                            });

                        } else {
                            // Any other code shows the server message in a snackbar anchored to
                            // the bank spinner.
                            Snackbar.make(selcetbank, paymentRequestPojo.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Snackbar.make(selcetbank, response.message(), Snackbar.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<PaymentRequestPojo> call, Throwable t) {
                progressD.dismiss();
                // Every transport failure shows the same timeout text, whatever the cause.
                Toast.makeText(PaymentRequest.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });

    }
}
