/*
 * Runs the screen that registers a new member: on start it loads the package list into a spinner,
 * and the submit button checks the form and sends the details with the saved token and a device IP
 * address. A successful registration opens a success alert whose confirm button opens an OTP
 * dialog. That dialog sends the OTP with the phone field's current text, and a verified OTP closes
 * the screen and clears the form. packageMenus and selectedPackageId link the package spinner to
 * the request. In every response handler, ERROR '9' goes to Dialogclass.authdialog and other
 * non-zero codes show the server message.
 */
package sona2.enterprise.neww.demo;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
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

import sona2.enterprise.neww.demo.Adapters.SpinnerAdapter;
import sona2.enterprise.neww.demo.model.BankDetaleMenu;
import sona2.enterprise.neww.demo.pojo.AddMemberPojo;
import sona2.enterprise.neww.demo.pojo.AddmemberOtp;
import sona2.enterprise.neww.demo.pojo.PackageListPojo;

public class Add_User extends AppCompatActivity {
    /**
     * Scheme prefix read by Api.getClint when it builds its base URL, so changing it affects every
     * request made through that client.
     */
    public static String htt = "http://";
    Spinner useSpinner;
    ImageView back;
    Dialog open_dialog;
    EditText otpInput;
    Button verifyButton;
    EditText namee, phone, emaile;
    Button submit;
    String namedata, phondata, emailedata, passworddata;
    EditText password;
    /**
     * Labels for the user-type spinner; index 0 is a prompt entry and is the one selected at
     * start.
     */
    String[] name = {"User Select", "Distributor", "Retailer"
    };
    /**
     * Backing list of the package spinner: spinner position i maps to packageMenus.get(i), so the
     * list and its adapter must always describe the same entries.
     */
    ArrayList<BankDetaleMenu> packageMenus = new ArrayList<>();
    Spinner packageSpinner;
    /**
     * Package id sent with the registration; it stays empty until the package spinner reports a
     * selection.
     */
    String selectedPackageId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, otherwise Android throws, so
        // this line cannot move below the next one.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_add__user);
        useSpinner = (Spinner) findViewById(R.id.user_spinner);
        packageSpinner = (Spinner) findViewById(R.id.selcetbank);
        namee = (EditText) findViewById(R.id.name);
        phone = (EditText) findViewById(R.id.phone);
        emaile = (EditText) findViewById(R.id.emaile);
        password = (EditText) findViewById(R.id.password);
        submit = (Button) findViewById(R.id.submit);
        packageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Position i indexes the same list the SpinnerAdapter was built from, so the
                // stored id matches the package shown.
                selectedPackageId=packageMenus.get(i).getId();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        SharedPreferences  tokenvalue =getSharedPreferences("tokenvalue", MODE_PRIVATE);
        // Falls back to an empty string when no token has been saved, and that value is passed
        // unchanged to the request.
        String token = tokenvalue.getString("token", "");
        // Asynchronous: the package spinner stays empty until the response arrives.
        loadPackageList(token);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                namedata = namee.getText().toString();
                phondata = phone.getText().toString();
                emailedata = emaile.getText().toString();
                passworddata = password.getText().toString();
                // Checks run in order and stop at the first failure, so one tap marks at most one
                // field with an error.
                if (namedata.equalsIgnoreCase("")) {

                    namee.setError("Please enter your name");
                } else if (phondata.equalsIgnoreCase("")) {
                    phone.setError("plaese enter your valid mobile number");
                } else if (phondata.length() < 10 || phondata.length() > 10) {

                    phone.setError("please enter your valid mobile number");
                } else if (emailedata.equalsIgnoreCase("")) {
                    emaile.setError("please enter your valid email id");
                } else if (!Patterns.EMAIL_ADDRESS.matcher(emaile.getText().toString()).matches()) {
                    emaile.setError("please enter your valid email id");
                } else if (passworddata.equalsIgnoreCase("")) {
                    password.setError("please  enter your password ");
                } else if (password.getText().toString().length() < 6) {
                    password.setError("Please enter  min  6 digit passsword ");
                } else {
                    // The token is read again on each submit, so whatever value is saved at that
                    // moment is sent.
                    SharedPreferences  tokenvalue =getSharedPreferences("tokenvalue", MODE_PRIVATE);
                    String token = tokenvalue.getString("token", "");
                    // selectedPackageId can still be empty here, and getLocalIpAddress returns
                    // null when no address is found.
                    adduserdetaile(token,namedata,phondata,emailedata,passworddata,selectedPackageId,getLocalIpAddress());
                }

            }
        });


        // The OTP dialog is built once here, but it is shown only from the registration success
        // alert.
        open_dialog = new Dialog(this);
        open_dialog.setContentView(R.layout.customerverifyed);
        otpInput = (EditText) open_dialog.findViewById(R.id.cus_name);
        verifyButton = (Button) open_dialog.findViewById(R.id.register_button);

        open_dialog.setCanceledOnTouchOutside(true);
        open_dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;
        open_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty OTP is rejected locally; length and content are left to the
                // server.
                if (otpInput.getText().toString().equals("")) {

                    Snackbar.make(otpInput, "Please Enter Vaild OTP Number!", Snackbar.LENGTH_LONG).show();
                } else {

                    SharedPreferences  tokenvalue =getSharedPreferences("tokenvalue", MODE_PRIVATE);
                    String token = tokenvalue.getString("token", "");
                    // Sends the phone field's current text, so editing the number after
                    // registering changes which number the OTP is checked against.
                    otpcheck(token,phone.getText().toString(),otpInput.getText().toString());
                }

            }
        });


        spinMethode(name);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        useSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Fills the user-type spinner with the given labels and selects index 0, the prompt entry.
     */
    private void spinMethode(String[] names) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this.getApplicationContext(), android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        useSpinner.setAdapter(adapter);
        useSpinner.setSelection(0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }


    /**
     * The success alert opens only for ERROR '0' together with the exact message 'Register
     * Successfully !' (case ignored); any other message under '0' is just shown as a toast.
     */
    private void adduserdetaile(String token ,String name ,String mobile ,String email ,String password, String packageid,String ipAddress) {
       ProgressDialog progressDialog = Dialogclass.dialog(Add_User.this);
       progressDialog.show();
        ApiInterface api = Api.getClint();
        Call<AddMemberPojo> objectCall = api.addmemberdata(token,name,mobile,email,password,packageid,ipAddress);
        objectCall.enqueue(new Callback<AddMemberPojo>() {
            @Override
            public void onResponse(Call<AddMemberPojo> call, Response<AddMemberPojo> response) {
                // The progress dialog is dismissed before the body is checked, so it closes on
                // every response, and a null body then shows nothing.
                progressDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {

                        String message = response.body().getMESSAGE();
                        if (response.body().getMESSAGE().equalsIgnoreCase("Register Successfully !")){

                            SweetAlertDialog  pDialog = new SweetAlertDialog(Add_User.this, SweetAlertDialog.SUCCESS_TYPE);
                            pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                            pDialog.setTitleText(message);
                            pDialog.setCanceledOnTouchOutside(true);
                            pDialog.setCancelable(true);
                            pDialog.show();
                            // The confirm button is found after show() because the alert creates
                            // its views when first shown; its new click handler chains into the
                            // OTP dialog.
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sweetbuttonshape));
                            btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                   pDialog.dismiss();
                                   open_dialog.show();

                                }
                            });




                        }else {
                            Toast.makeText(Add_User.this.getApplicationContext(), response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();

                        }

                    } else if (response.body().getERROR().equals("9")) {

                        Dialogclass.authdialog(Add_User.this, response.body().getMESSAGE(),Add_User.this);

                    } else {
                        Toast.makeText(Add_User.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }


            }

            @Override
            public void onFailure(Call<AddMemberPojo> call, Throwable throwable) {
                // A network failure only closes the progress dialog; no message is shown.
                progressDialog.dismiss();
            }
        });
    }




    /**
     * Requests the package list and rebuilds the spinner; the list is cleared only on ERROR '0',
     * so other codes keep the earlier entries.
     */
    private void loadPackageList(String token) {
        ApiInterface api = Api.getClint();
        Call<PackageListPojo> objectCall = api.pakagelist(token);
        objectCall.enqueue(new Callback<PackageListPojo>() {
            @Override
            public void onResponse(Call<PackageListPojo> call, Response<PackageListPojo> response) {
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {

                        packageMenus.clear();
                        if (response.body().getREPORT() != null) {
                            for (int i = 0; i < response.body().getREPORT().size(); i++) {

                                // The package id is turned into a String to fit BankDetaleMenu;
                                // balance, status and date are stored as empty strings because the
                                // spinner only needs id and name.
                                String id = String.valueOf(response.body().getREPORT().get(i).getPackageId());
                                String packageName = response.body().getREPORT().get(i).getPackageName();
                                String balance = "";
                                String status = "";
                                String date = "";

                                BankDetaleMenu packageMenu = new BankDetaleMenu(id, packageName, balance, status, date);

                                packageMenus.add(packageMenu);

                            }
                            // A new adapter is built on each successful load, over the same
                            // packageMenus list that the selection listener reads.
                            SpinnerAdapter packageAdapter = new SpinnerAdapter(Add_User.this, packageMenus);
                            packageSpinner.setAdapter(packageAdapter);
                            // Position 0 makes the first package in server order the default
                            // choice.
                            packageSpinner.setSelection(0);
                        } else {
                            // Shown when the response has no REPORT list at all.
                            Snackbar.make(namee, "Package Name Not Available Please Add package ", Snackbar.LENGTH_LONG).show();

                        }

                    } else if (response.body().getERROR().equals("9")) {

                        Dialogclass.authdialog(Add_User.this, response.body().getMESSAGE(), Add_User.this);

                    } else {
                        Toast.makeText(Add_User.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            // Failures are ignored, leaving the spinner as it was and selectedPackageId at its
            // last value.
            @Override
            public void onFailure(Call<PackageListPojo> call, Throwable throwable) {

            }
        });
    }


    /**
     * Checks the OTP for a mobile number; on ERROR '0' it leaves the screen through onBackPressed
     * and then clears all four form fields.
     */
    private void otpcheck(String token, String mobie,String otp) {
        ProgressDialog progressDialog = Dialogclass.dialog(Add_User.this);
       progressDialog.show();
        ApiInterface api = Api.getClint();
        Call<AddmemberOtp> objectCall = api.otpcheckto(token, mobie,otp);
        objectCall.enqueue(new Callback<AddmemberOtp>() {
            @Override
            public void onResponse(Call<AddmemberOtp> call, Response<AddmemberOtp> response) {
              progressDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {

                        onBackPressed();
                        namee.setText("");
                        phone.setText("");
                        emaile.setText("");
                        password.setText("");

                    } else if (response.body().getERROR().equals("9")) {


                        Dialogclass.authdialog(Add_User.this, response.body().getMESSAGE(), Add_User.this);
                    } else {
                        Toast.makeText(Add_User.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }


            }

            @Override
            public void onFailure(Call<AddmemberOtp> call, Throwable throwable) {
                progressDialog.dismiss();
            }
        });
    }


    /**
     * Walks the network interfaces in the order the system gives them and returns the first
     * address that is not loopback, which may be IPv4 or IPv6.
     */
    public  String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        // first non-loopback address, as text
                        return  inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
        }
        // Reached when no interface has a non-loopback address or the interface list cannot be
        // read.
        return null;
    }

}
