/*
 * Runs one recharge screen whose labels, input limits and buttons are set by the static
 * Operators.titlle_name read in onCreate. Static fields carry values between screens: mobiledata
 * and ammount prefill the two inputs, and opretorcode and stateCode go into every recharge
 * request. The plan button calls statelist, which shows a state list; picking a state stores
 * stateCode and opens BrowserFrag. The swipe button checks the number and amount, asks for a
 * 5-digit PIN, then calls rechargcall, which posts the request through Retrofit and shows the
 * outcome. The activity is its own TextWatcher, so typing re-runs the number check and blocks a
 * lone "0" amount.
 */
package sona2.enterprise.neww.demo;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sona2.enterprise.neww.demo.pojo.PojoStateList;
import sona2.enterprise.neww.demo.pojo.RechargPojo;
import sona2.enterprise.neww.demo.pojo.StateData;

/**
 * One TextWatcher instance is attached to both phone and amount, so each callback compares hash
 * codes to tell which field changed before acting.
 */
public class Prepaid_Recharges extends AppCompatActivity implements TextWatcher {
    /**
     * Static and never assigned in this class, so it holds whatever value it had when the activity
     * opened ("" by default). The roffer handler and both rechargcall calls read it.
     */
    public static String opretorcode = "";
    Button proSwipeButton;
    ImageView back;
    Button bplan;
    EditText phone, amount;
    TextView main_balance;
    Button roffer;
    LinearLayout layoutvalue;
    Dialog open_dialog;
    TextView page_Title;
    ImageView op_img;
    TextView valid;
    Bitmap bitmap;
    private static final int PICK_CONTACT = 1;
    /**
     * Both statics are copied into the inputs once in onCreate. Because they are static, they
     * outlive this activity and can prefill the next instance.
     */
    public static String mobiledata = "";
    public static String ammount = "";
    Dialog statedialog;
    ListView listView;

    /**
     * Starts as "0" and changes only when a row in the state list is tapped. A recharge sent
     * without picking a state therefore sends "0". Being static, a state chosen earlier still
     * applies on later visits.
     */
    public static String stateCode = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // requestFeature must run before setContentView, or Android throws because content has
        // already been added.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_operator__recharges);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        layoutvalue = findViewById(R.id.layoutvalue);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        roffer = (Button) findViewById(R.id.roffer);
        phone = findViewById(R.id.phone);
        amount = findViewById(R.id.amount);
        op_img = findViewById(R.id.operator_img);
        proSwipeButton = findViewById(R.id.swipe_button);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        phone.setText(mobiledata);
        amount.setText(ammount);
        bplan = findViewById(R.id.bplan);
        bplan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String edphone = phone.getText().toString();
                String edamount = amount.getText().toString();
                // Plans are refused for DTH. Otherwise a non-empty number is required before the
                // state dialog is built.
                if (Operators.titlle_name.equalsIgnoreCase("DTH")) {
                    Snackbar.make(layoutvalue, "This service not avalibale!", Snackbar.LENGTH_SHORT).show();
                } else if (edphone.equalsIgnoreCase("")) {
                    Snackbar.make(layoutvalue, "please enter your  valid mobile number!", (Snackbar.LENGTH_SHORT)).show();
                } else {
                    statedialog = new Dialog(Prepaid_Recharges.this);
                    statedialog.setContentView(R.layout.statelayout);
                    // listView must be assigned before statelist() runs, because statelist's
                    // response callback fills it and then shows statedialog.
                    listView = statedialog.findViewById(R.id.statelist);
                    statelist();
                    // The size is set here, but the dialog is shown only when the state list
                    // arrives. If the request fails, it never appears.
                    statedialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                }
            }
        });
        roffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's label doubles as a mode flag. onCreate sets "Info" only for DTH, so
                // this comparison picks the DTH path.
                if (roffer.getText().toString().equalsIgnoreCase("Info")) {
                    String edphone = phone.getText().toString();
                    String edamount = amount.getText().toString();
                    if (edphone.equalsIgnoreCase("")) {
                        Snackbar.make(layoutvalue, "please enter your  valid DTH number!", (Snackbar.LENGTH_SHORT)).show();
                    } else {
                        Intent intent = new Intent(Prepaid_Recharges.this, DthActivity.class);
                        startActivity(intent);
                        DthActivity.mobilenumber = edphone;
                    }
                } else {
                    String edphone = phone.getText().toString();
                    String edamount = amount.getText().toString();
                    if (edphone.equalsIgnoreCase("")) {
                        Snackbar.make(layoutvalue, "please enter your  valid mobile number!", (Snackbar.LENGTH_SHORT)).show();
                    } else if (opretorcode.equals("2") || opretorcode.equals("6") || opretorcode.equals("23")) {
                        RofferActivity.mobilenumber = edphone;
                        Intent intent = new Intent(Prepaid_Recharges.this, RofferActivity.class);
                        startActivity(intent);
                    } else {
                        Snackbar.make(phone, "This service not available for this operator!", (Snackbar.LENGTH_LONG)).show();
                    }
                }
            }
        });
        // Both branches below check that the number and amount are not empty, then open the same
        // PIN dialog. Only the empty-number message differs.
        proSwipeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String edphone = phone.getText().toString();
                final String edamount = amount.getText().toString();

                if (Operators.titlle_name.equalsIgnoreCase("DTH")) {
                    if (edphone.equalsIgnoreCase("")) {
                        Snackbar.make(layoutvalue, "please enter your valid DTH number!", Snackbar.LENGTH_SHORT).show();
                    } else if (edamount.equalsIgnoreCase("")) {
                        Snackbar.make(layoutvalue, "please enter ammount", Snackbar.LENGTH_SHORT).show();
                    } else {
                        open_dialog = new Dialog(Prepaid_Recharges.this);
                        open_dialog.setContentView(R.layout.customerverifyed);
                        final EditText pinInput = open_dialog.findViewById(R.id.cus_name);

                        TextView tvstatement = open_dialog.findViewById(R.id.statetmnet);
                        tvstatement.setText("Please Enter Pin !!!");
                        pinInput.setHint("PIN");

                        final Button submit = open_dialog.findViewById(R.id.register_button);
                        submit.setText("Submit");
                        // Tapping outside the dialog closes it without sending anything. The typed
                        // number and amount stay in place.
                        open_dialog.setCanceledOnTouchOutside(true);
                        open_dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;
                        open_dialog.show();
                        open_dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                        submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The PIN must be exactly 5 characters. For example, "1234" gets
                                // the 5-digit error and "12345" goes through. This check does not
                                // test for digits.
                                if (pinInput.getText().toString().equals("")) {
                                    pinInput.setError("Please enter vaild pin");
                                } else if (pinInput.getText().length() != 5) {
                                    pinInput.setError("Please enter vaild " + " 5 " + " digit pin");

                                } else {
                                    // The dialog closes before the request is enqueued. The inputs
                                    // are cleared as soon as rechargcall returns, while the
                                    // request is still pending.
                                    open_dialog.dismiss();
                                    SharedPreferences sharedPref = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                                    String toekn = sharedPref.getString("token", "");
                                    // The token comes from the "tokenvalue" preferences, and "" is
                                    // used when none is stored. The second amount (sent as
                                    // RCSecondAmount) is always "0".
                                    rechargcall(
                                            toekn,
                                            opretorcode,
                                            edamount,
                                            edphone,
                                            stateCode,
                                            "0",
                                            pinInput.getText().toString(),
                                            getLocalIpAddress()
                                    );
                                    // Clearing phone fires onTextChanged, and validate then sees
                                    // length 0, which shows the warning under every title.
                                    amount.setText("");
                                    phone.setText("");
                                }
                            }
                        });
                    }

                } else {
                    if (edphone.equalsIgnoreCase("")) {
                        Snackbar.make(layoutvalue, "please enter your valid Mobile number!", Snackbar.LENGTH_SHORT).show();
                    } else if (edamount.equalsIgnoreCase("")) {
                        Snackbar.make(layoutvalue, "please enter ammount", Snackbar.LENGTH_SHORT).show();
                    } else {
                        open_dialog = new Dialog(Prepaid_Recharges.this);
                        open_dialog.setContentView(R.layout.customerverifyed);
                        final EditText pinInput = open_dialog.findViewById(R.id.cus_name);

                        TextView tvstatement = open_dialog.findViewById(R.id.statetmnet);
                        tvstatement.setText("Please Enter Pin !!!");
                        pinInput.setHint("PIN");

                        final Button submit = open_dialog.findViewById(R.id.register_button);
                        submit.setText("Submit");
                        open_dialog.setCanceledOnTouchOutside(true);
                        open_dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;
                        open_dialog.show();
                        open_dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                        submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (pinInput.getText().toString().equals("")) {
                                    pinInput.setError("Please enter vaild pin");
                                } else if (pinInput.getText().length() != 5) {
                                    pinInput.setError("Please enter vaild " + " 5 " + " digit pin");

                                } else {
                                    open_dialog.dismiss();
                                    SharedPreferences sharedPref = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                                    String toekn = sharedPref.getString("token", "");
                                    // Same request as the DTH branch. The second amount is again
                                    // "0", and stateCode is whatever the state list last set.
                                    rechargcall(
                                            toekn,
                                            opretorcode,
                                            edamount,
                                            edphone,
                                            stateCode,
                                            "0",
                                            pinInput.getText().toString(),
                                            getLocalIpAddress()
                                    );
                                    amount.setText("");
                                    phone.setText("");
                                }
                            }
                        });
                    }

                }
            }
        });

        // The bitmap from the intent is shown and then immediately replaced by
        // OperatorAdapter.bitmap, so the static value decides the image.
        bitmap = getIntent().getParcelableExtra("bitmap");
        op_img.setImageBitmap(bitmap);
        op_img.setImageBitmap(OperatorAdapter.bitmap);
        main_balance = findViewById(R.id.main_balance);
        page_Title = findViewById(R.id.page_title);
        valid = findViewById(R.id.valid);
        page_Title.setText(Operators.titlle_name);
        // Titles not matched here keep the layout's defaults. POSTPAID and Landline also keep the
        // number field's default drawable and filters.
        if (Operators.titlle_name.equalsIgnoreCase("DTH")) {
            phone.setHint("DTH Number");
            phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
            // "Info" is the exact text the roffer handler tests for to choose the DTH path.
            roffer.setText("Info");
        } else if (Operators.titlle_name.equalsIgnoreCase("ELECTRICITY")) {
            phone.setHint("Electricity Number");
            bplan.setVisibility(View.GONE);
            phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            // The label is set and then the button is hidden, so ELECTRICITY never reaches the
            // roffer handler.
            roffer.setText("View Bill ");
            roffer.setVisibility(View.GONE);
        } else if (Operators.titlle_name.equalsIgnoreCase("Gas")) {
            bplan.setVisibility(View.GONE);
            phone.setHint("Gas Number");
            roffer.setVisibility(View.GONE);
            phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        } else if (Operators.titlle_name.equalsIgnoreCase("POSTPAID")) {
            bplan.setVisibility(View.GONE);
            roffer.setVisibility(View.GONE);
        } else if (Operators.titlle_name.equalsIgnoreCase("Landline")) {
            bplan.setVisibility(View.GONE);
            phone.setHint("Landline Number");
            roffer.setVisibility(View.GONE);
        }
        // Reads the balance from the "ammount" preferences under key "mmoount". When nothing is
        // stored it shows "Bal ₹ " with no figure.
        SharedPreferences sharedPref = getSharedPreferences("ammount", Context.MODE_PRIVATE);
        String balance = sharedPref.getString("mmoount", "");
        main_balance.setText("Bal \u20B9 " + balance);
        phone.setOnTouchListener(new View.OnTouchListener() {

            // a tap on the right-hand drawable of the number field opens the contact picker
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // DTH, ELECTRICITY and Gas are skipped because onCreate removes their drawables,
                // leaving no right-hand icon to measure.
                if (!Operators.titlle_name.equalsIgnoreCase("DTH") && !Operators.titlle_name.equalsIgnoreCase("ELECTRICITY") && !Operators.titlle_name.equalsIgnoreCase("Gas")) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Index 2 of getCompoundDrawables is the right-hand drawable. The touch
                        // counts when its x is within that icon's width of the field's right edge.
                        // For example, with a right edge at 1000 and a 64-pixel icon, x must be at
                        // least 936.
                        if (event.getRawX() >= (phone.getRight() - phone.getCompoundDrawables()[2].getBounds().width())) {
                            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                            startActivityForResult(intent, PICK_CONTACT);
                        }
                    }
                }
                // Returning false lets the EditText still handle the touch, so the cursor and
                // keyboard behave as usual.
                return false;
            }
        });
        phone.addTextChangedListener(this);
        amount.addTextChangedListener(this);

    }

    /**
     * Shows the warning when the number's length is out of range: 6–13 characters for DTH, 6–20
     * for ELECTRICITY, exactly 10 for every other title. A 9-digit mobile number shows it, and so
     * does a 12-character Gas number, even though its input filter allows 20.
     */
    private void validate() {
        if (Operators.titlle_name.equalsIgnoreCase("DTH")) {
            if (phone.getText().length() > 13 || phone.getText().length() < 6) {
                valid.setVisibility(View.VISIBLE);
            } else {
                valid.setVisibility(View.GONE);
            }

        } else if (Operators.titlle_name.equalsIgnoreCase("ELECTRICITY")) {
            if (phone.getText().length() > 20 || phone.getText().length() < 6) {
                valid.setVisibility(View.VISIBLE);
            } else {
                valid.setVisibility(View.GONE);
            }
        } else {
            if (phone.getText().length() == 10) {
                valid.setVisibility(View.GONE);
            } else {
                valid.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data is null when the picker returns nothing, and that case is ignored. Otherwise the
        // picked contact's ID is used to query that contact's phone rows.
        if (requestCode == PICK_CONTACT) {
            if (data != null) {
                Cursor c = managedQuery(data.getData(), null, null, null, null);
                if (c.moveToFirst()) {
                    String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Contactables._ID));
                    Cursor pcur = this.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                    // A contact with no phone number gives an empty cursor, and the field is left
                    // unchanged.
                    if (pcur != null && pcur.moveToFirst()) {
                        // The first phone row is copied as stored, so validate measures any spaces
                        // or country prefix along with the digits.
                        String number = pcur.getString(pcur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        phone.setText(number);
                    }
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Only a change whose text hash matches the phone field's current text triggers validate.
        // Changes to amount are filtered out here.
        if (phone.getText().hashCode() == charSequence.hashCode()) {
            validate();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // An amount of exactly "0" is cleared straight away, so typing "0" first never stays.
        // Clearing fires this callback again with "", which matches neither test, so it does not
        // loop.
        if (amount.getText().hashCode() == editable.hashCode() && amount.getText().toString().equals("0")) {
            amount.getText().clear();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Shows a progress dialog, then enqueues recharg with the arguments in the order given. The
     * callbacks below dismiss the dialog and handle the result on the main thread, as Retrofit
     * does on Android.
     */
    private void rechargcall(
            String token,
            String opcode,
            String ammount,
            String number,
            String state,
            String secondAmount,
            String pin,
            String ip
    ) {
        final ProgressDialog dialog = Dialogclass.dialog(Prepaid_Recharges.this);
        dialog.show();
        Api.getClint().recharg(
                token,
                opcode,
                ammount,
                number,
                state,
                secondAmount,
                pin,
                ip
        ).enqueue(new Callback<RechargPojo>() {
            @Override
            public void onResponse(Call<RechargPojo> call, Response<RechargPojo> response) {
                dialog.dismiss();
                // body() is null on an HTTP error status, whose reason is then shown.
                if (response.body() != null) {
                    // An ERROR of "0" is success. A success dialog shows the server's MESSAGE, and
                    // its confirm button also leaves this screen through onBackPressed.
                    if (response.body().getERROR().equals("0")) {
                        String MESSAGE = response.body().getMESSAGE();
                        dialog.dismiss();
                        final SweetAlertDialog pDialog = new SweetAlertDialog(Prepaid_Recharges.this, SweetAlertDialog.SUCCESS_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(MESSAGE);
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();

                        // The library's confirm button is looked up after show(), once the
                        // dialog's views exist, and then restyled.
                        Button btn = pDialog.findViewById(R.id.confirm_button);
                        btn.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sweetbuttonshape));

                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pDialog.dismiss();
                                onBackPressed();
                            }
                        });
                    }
                    // An ERROR of "9" hands the message to Dialogclass.authdialog. Any other code
                    // shows the server's message.
                    else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(Prepaid_Recharges.this, response.body().getMESSAGE(), Prepaid_Recharges.this);
                    } else {
                        Toast.makeText(Prepaid_Recharges.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(Prepaid_Recharges.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RechargPojo> call, Throwable t) {
                // A network failure says so and gives back the number and amount that were cleared.
                dialog.dismiss();
                Toast.makeText(Prepaid_Recharges.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
                // number and ammount here are this method's parameters. The parameter ammount
                // shadows the static field of the same name, so the static is not touched.
                phone.setText(number);
                amount.setText(ammount);
            }
        });
    }

    /**
     * Fetches states with argument 1 from Api.getRoffer(). The dialog is shown only when the HTTP
     * call succeeds, the Error field is "0" and DATA is non-null. Other unsuccessful HTTP outcomes
     * just close the progress dialog and show nothing.
     */
    private void statelist() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        Api.getRoffer().statelist(1).enqueue(new Callback<PojoStateList>() {
            @Override
            public void onResponse(Call<PojoStateList> call, Response<PojoStateList> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    PojoStateList pojoStateList = response.body();
                    // Any Error value other than "0" shows the generic snackbar. Any HTTP failure
                    // or null DATA shows nothing.
                    if (pojoStateList.getError().equals("0")) {
                        final ArrayList<StateData> satelist = pojoStateList.getDATA();
                        ArrayList<String> arrayList = new ArrayList<>();
                        if (satelist != null) {
                            // Names are added in the same order as satelist, so a tapped list
                            // position indexes straight back into satelist for that state's code.
                            for (int i = 0; i < satelist.size(); i++) {
                                String statename = satelist.get(i).getStateName();
                                arrayList.add(statename);
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                                    Prepaid_Recharges.this, R.layout.statename, R.id.stateName, arrayList);
                            listView.setAdapter(adapter);
                            statedialog.show();
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Stored in the static field, so the next rechargcall sends
                                    // this code.
                                    stateCode = satelist.get(position).getStatecode();
                                    // Each of these screens' static mobilenumber fields gets the
                                    // number currently typed, before BrowserFrag starts.
                                    BrowserOffer_frgmnet.mobilenumber = phone.getText().toString();
                                    SelectTopup.mobilenumber = phone.getText().toString();
                                    SelectthreeGFourG.mobilenumber = phone.getText().toString();
                                    SelectRateCutter.mobilenumber = phone.getText().toString();
                                    SelectSms.mobilenumber = phone.getText().toString();
                                    SelectRomaing.mobilenumber = phone.getText().toString();
                                    SelectCombo.mobilenumber = phone.getText().toString();
                                    SelectFRC.mobilenumber = phone.getText().toString();
                                    Intent intent = new Intent(Prepaid_Recharges.this, BrowserFrag.class);
                                    startActivity(intent);
                                    statedialog.dismiss();
                                }
                            });
                        }
                    } else {
                        Snackbar.make(phone, "Somthing going wrong!", Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<PojoStateList> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(Prepaid_Recharges.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Returns the first non-loopback address found on any network interface, as its text. It
     * returns null when no such address exists or the interfaces cannot be listed.
     */
    public String getLocalIpAddress() {
        try {
            // Walks interfaces and their addresses in enumeration order and stops at the first
            // non-loopback one, whether IPv4 or IPv6. A SocketException is swallowed, giving null,
            // and that null is then passed to rechargcall as the ip argument.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
        }
        return null;
    }
}
