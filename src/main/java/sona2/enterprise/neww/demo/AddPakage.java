/*
 * Creates a package with a name and a user type taken from a spinner. onCreate wires the back
 * arrow and submit button and then fills the spinner from one of two arrays, chosen by the role
 * stored under "user" in the "usertype" preferences. Submit validates the input and maps the
 * choice to a type code. It then sends that code with the session token and the device's first
 * non-loopback IP address in an asynchronous request.
 */
package sona2.enterprise.neww.demo;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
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
import java.util.Enumeration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sona2.enterprise.neww.demo.pojo.PakagePojo;

public class AddPakage extends AppCompatActivity {
    Spinner useSpinner;

    ImageView back;
    Button submit;
    /**
     * Index 0 of both arrays is the "User Select" placeholder that submit rejects; name3 leaves
     * out "Distributor".
     */
    String[] name = { "User Select", "Distributor", "retailer" };
    String[] name3 = { "User Select", "retailer" };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_pakage);
        back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        name2=findViewById(R.id.name);
        submit=findViewById(R.id.submit);
        useSpinner = (Spinner)findViewById(R.id.user_spinner2);
        useSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected item is the display string, so the checks below compare against the
                // exact array entries.
                String  user1 = useSpinner.getSelectedItem().toString();
                String   name1=name2.getText().toString();
                if (name1.equalsIgnoreCase("")){
                    Snackbar.make(useSpinner,"Please enter pacakge name!",Snackbar.LENGTH_SHORT).show();
                }
                else   if (user1.equalsIgnoreCase("User Select")){
                    Snackbar.make(useSpinner,"Please select type!",Snackbar.LENGTH_SHORT).show();
                }else {
                    // The user role is read from the "usertype" preferences, a separate file
                    // from "tokenvalue".
                    SharedPreferences preferences = getSharedPreferences("usertype", MODE_PRIVATE);
                    String  user2 = preferences.getString("user", "");
                    // Type "4" is sent when either the chosen entry or the stored role is exactly
                    // "retailer", otherwise "3". For example, a stored role "retailer" sends "4"
                    // even if "Distributor" is picked, while an empty stored role with
                    // "Distributor" picked sends "3". The comparison is case-sensitive, unlike the
                    // "User Select" check.
                    if (user1.equals("retailer")||user2.equals("retailer")){
                        SharedPreferences preferences2 = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                        String tokenvalue = preferences2.getString("token", "");
                        addPackage(tokenvalue,name1,"4",getLocalIpAddress());
                    }else {
                        SharedPreferences preferences2 = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                        String tokenvalue = preferences2.getString("token", "");
                        addPackage(tokenvalue,name1,"3",getLocalIpAddress());
                    }
                }
            }
        });
        SharedPreferences preferences = getSharedPreferences("usertype", MODE_PRIVATE);
        String  user = preferences.getString("user", "");
        // Both spellings of the distributor role get the list without "Distributor"; any other
        // stored value, including the empty default, gets the full list.
        if (user.equals("distributor")||user.equals("Distributor")){
            spinMethode(name3);
        }else {
            spinMethode(name);
        }
    }

    private void addPackage(final String token, String packageName, String packageType, String ipAddress) {
        final ProgressDialog pd = Dialogclass.dialog(AddPakage.this);
        pd.show();
        Call<PakagePojo> apiCall = Api.getClint().addpakage(token,packageName,packageType,ipAddress);
        apiCall.enqueue(new Callback<PakagePojo>() {
            @Override
            public void onResponse(Call<PakagePojo> call, Response<PakagePojo> response) {
                // When the body is null, closing the progress dialog is the only visible effect.
                pd.dismiss();
                if (response.body()!=null){
                    if (response.body().getERROR().equals("0")) {
                        final String message=response.body().getMESSAGE();
                        final SweetAlertDialog pDialog = new SweetAlertDialog(AddPakage.this, SweetAlertDialog.SUCCESS_TYPE);

                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(message);

                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                        btn.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sweetbuttonshape));
                        // Confirming dismisses the dialog, leaves the screen via onBackPressed and
                        // clears the name field.
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pDialog.dismiss();
                                onBackPressed();
                                name2.setText("");

                            }
                        });

                    }else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(AddPakage.this,response.body().getMESSAGE(),AddPakage.this);
                    }
                    else {
                        Toast.makeText(AddPakage.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }}

            }

            // A failed request only closes the progress dialog and shows no message.
            @Override
            public void onFailure(Call<PakagePojo> call, Throwable t) {
                pd.dismiss();
            }
        });
    }

    /**
     * Builds the adapter from the given array with each row's text placed in the text4 view, then
     * selects index 0 so the placeholder shows first.
     */
    private void spinMethode(String[] name) {
        ArrayAdapter ad
                = new ArrayAdapter(getApplicationContext(),R.layout.adapter_layout,R.id.text4,name);

        useSpinner.setAdapter(ad);
        useSpinner.setSelection(0);
    }
    EditText name2;
    /**
     * Walks every network interface and returns the text form of the first address that is not
     * loopback, which may be IPv4 or IPv6 depending on enumeration order. Returns null when no
     * such address exists or the enumeration throws SocketException.
     */
    public  String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> nis=NetworkInterface.getNetworkInterfaces();
            while (nis.hasMoreElements()) {
                NetworkInterface ni=nis.nextElement();
                Enumeration<InetAddress> ias=ni.getInetAddresses();
                while (ias.hasMoreElements()) {
                    InetAddress ia=ias.nextElement();
                    if (ia.isLoopbackAddress()) {
                        continue;
                    }
                    return(ia.getHostAddress());
                }
            }
        }
        catch (SocketException e) {
        }
        return(null);
    }
}
