/*
 * Adds a new bank account or updates an existing one, depending on static fields filled before
 * launch. onCreate pre-fills the form when flagevalue is "editbank" in any letter case, and the
 * submit button validates the four fields, reads the session token from the "tokenvalue"
 * preferences and sends either an add or an update request. Both requests run asynchronously
 * behind a progress dialog. On success a confirmation dialog leads to BankDetails and closes this
 * screen, code "9" goes to Dialogclass.authdialog, and other results show a toast.
 */
package sona2.enterprise.neww.demo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sona2.enterprise.neww.demo.pojo.AddbankPojo;
import sona2.enterprise.neww.demo.pojo.UpdateBankPojo;

public class AddBank extends AppCompatActivity {

    ImageView back;
    EditText bankname,ifccode,accountnumber,accountholdername;
    TextView title;
    Button  submit;
    /**
     * These static fields must be set by the caller before the activity starts. They keep their
     * values across launches, so BankDetails clears flagevalue before opening a new bank.
     */
    public static String holdernamevalue="",ifcecodevalue="",accounnumbervalue="",idvalue="",flagevalue="",banknamevalue="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank);
        back=findViewById(R.id.back);
        bankname=findViewById(R.id.bankname);
        title=findViewById(R.id.title);
        accountnumber=findViewById(R.id.accountnumber);
        accountholdername=findViewById(R.id.accountholdername);
        ifccode=findViewById(R.id.ifccode);
        submit=findViewById(R.id.submit);
        // In edit mode the four saved values fill the form and the heading changes; otherwise the
        // layout's defaults stay and submit adds a new record.
        if (flagevalue.equalsIgnoreCase("editbank")){
            bankname.setText(banknamevalue);
            accountnumber.setText(accounnumbervalue);
            accountholdername.setText(holdernamevalue);
            ifccode.setText(ifcecodevalue);
            title.setText("Update Bank");
        }
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String bankname1 = bankname.getText().toString();
                String accountnumber1 = accountnumber.getText().toString();
                String ifccode1 = ifccode.getText().toString();
                String accountholdername1 = accountholdername.getText().toString();

                // Fields are checked in the order bank name, account number, IFSC code, holder
                // name, and only the first empty one gets an error per tap; whitespace counts as
                // filled, since only the exact empty string is rejected.
                if (bankname1.equalsIgnoreCase("")) {
                    bankname.setError(" please enter Bank name");
                    accountnumber.requestFocus();
                }
                else if (accountnumber1.equalsIgnoreCase("")) {
                    accountnumber.setError(" please enter Account number");
                    ifccode.requestFocus();
                }
                else if (ifccode1.equalsIgnoreCase("")) {
                    ifccode.setError(" please enter IFSC code");
                    accountholdername.requestFocus();
                }
                else if (accountholdername1.equalsIgnoreCase("")) {
                    accountholdername.setError(" please enter Account holder name ");
                }
                else {
                    SharedPreferences preferences = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                    // A missing token is sent as an empty string, and the server's reply then
                    // decides the outcome.
                    String tokenvalue = preferences.getString("token", "");
                    if (flagevalue.equalsIgnoreCase("editbank")) {
                        // The update passes the static idvalue so the server knows which record to
                        // change.
                        editbankdetaile(tokenvalue, bankname1, accountnumber1, ifccode1, accountholdername1,idvalue);
                    } else {
                        addbankdata(tokenvalue, bankname1, accountnumber1, ifccode1, accountholdername1);
                        // The form is cleared right after the request is queued, before any reply
                        // arrives, so the typed values are gone even when the server rejects them.
                        bankname.setText("");
                        accountnumber.setText("");
                        ifccode.setText("");
                        accountholdername.setText("");
                    }
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * Sends the four entered values as a new bank record and routes the reply the same way
     * editbankdetaile does.
     */
    private void addbankdata(final String token, String bankname1, String accountnumber1, String ifccode1, String accountholdername1) {
        final ProgressDialog pd = Dialogclass.dialog(AddBank.this);
        pd.show();
        Call<AddbankPojo> apiCall = Api.getClint().addbankdata(token,bankname1,accountnumber1,ifccode1,accountholdername1);
        apiCall.enqueue(new Callback<AddbankPojo>() {
            @Override
            public void onResponse(Call<AddbankPojo> call, Response<AddbankPojo> response) {
                // Dismissing first closes the progress dialog on every response path.
                pd.dismiss();
                if (response.body()!=null){
                    if (response.body().getERROR().equals("0")) {
                        final String message=response.body().getMESSAGE();
                        final SweetAlertDialog pDialog = new SweetAlertDialog(AddBank.this, SweetAlertDialog.SUCCESS_TYPE);

                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(message);

                        // The success dialog can be cancelled by touching outside it or pressing
                        // back; that path skips the confirm button's handler, so the user stays on
                        // this screen.
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        // The library's confirm button is looked up by id so its background and
                        // click handler can be replaced; the new handler dismisses the dialog,
                        // opens BankDetails and finishes this activity so back does not return to
                        // the form.
                        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                        btn.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sweetbuttonshape));
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pDialog.dismiss();
                                Intent i=new Intent(AddBank.this,BankDetails.class);
                                startActivity(i);
                                finish();
                            }
                        });

                    }else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(AddBank.this,response.body().getMESSAGE(),AddBank.this);
                    }else {
                        Toast.makeText(AddBank.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }}
                else {
                    Toast.makeText(AddBank.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            // On a network or parsing failure the progress dialog closes and the throwable's
            // message is shown.
            @Override
            public void onFailure(Call<AddbankPojo> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(AddBank.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }

        });
    }
    /**
     * Same flow as addbankdata but calls updatebankdata with the record id; the idvalue parameter
     * shadows the static field of the same name, and the caller passes that field.
     */
    private void editbankdetaile(final String token, String bankname1, String accountnumber1, String ifccode1, String accountholdername1, String idvalue) {
        final ProgressDialog pd = Dialogclass.dialog(AddBank.this);
        pd.show();
        Call<UpdateBankPojo> apiCall = Api.getClint().updatebankdata(token,bankname1,accountnumber1,ifccode1,accountholdername1,idvalue);
        apiCall.enqueue(new Callback<UpdateBankPojo>() {
            @Override
            public void onResponse(Call<UpdateBankPojo> call, Response<UpdateBankPojo> response) {
                pd.dismiss();
                if (response.body()!=null){
                    if (response.body().getERROR().equals("0")) {
                        final String message=response.body().getMESSAGE();
                        final SweetAlertDialog pDialog = new SweetAlertDialog(AddBank.this, SweetAlertDialog.SUCCESS_TYPE);

                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(message);

                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        // As in addbankdata, after a successful update the confirm button returns
                        // to BankDetails and closes this screen.
                        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                        btn.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sweetbuttonshape));
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pDialog.dismiss();
                                Intent i=new Intent(AddBank.this,BankDetails.class);
                                startActivity(i);
                                finish();
                            }
                        });

                    }else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(AddBank.this,response.body().getMESSAGE(),AddBank.this);
                    }else {
                        Toast.makeText(AddBank.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }}
                else {
                    Toast.makeText(AddBank.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateBankPojo> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(AddBank.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }

        });
    }

}
