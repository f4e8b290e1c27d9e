/*
 * Shows the user's commission list in a scrolling view. On creation it reads the stored session
 * token, sets up a vertical list and requests the commission data with that token through the
 * shared Api client. The ERROR code in the response picks the outcome. "9" opens a dialog whose
 * only way out is a button that clears the stored token, records a logout marker and opens the
 * login screen; "0" rebuilds the rows and attaches a new adapter; any other code shows the
 * server's message in a Snackbar. A blocking progress dialog stays up from the start of the
 * request until either callback closes it.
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
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sona2.enterprise.neww.demo.Adapters.CommissionAdapter;
import sona2.enterprise.neww.demo.model.Commisionmenu;
import sona2.enterprise.neww.demo.pojo.CommissionPojo;

public class Commission extends AppCompatActivity {
    /**
     * Root container. It anchors the Snackbar and switches between a plain grey background and the
     * empty-data drawable.
     */
    LinearLayout frameLayout;
    ImageView back;
    RecyclerView recyclerView;
    /**
     * Rows handed to the adapter. Each successful "0" response clears and refills it, so a
     * repeated load does not duplicate rows.
     */
    ArrayList<Commisionmenu> trahislist = new ArrayList<>();
    /**
     * Session token, read once in onCreate. It is null when nothing is stored under "token", and
     * it is sent as is with the request.
     */
    String token;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });

        frameLayout = (LinearLayout) findViewById(R.id.frameback);


        // The "tokenvalue" preferences file holds the session token; the logout button clears this
        // same file.
        sharedPreferences = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", null);

        recyclerView = (RecyclerView) findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        // Runs after the layout manager is set, because the response callback attaches an adapter
        // to this view.
        commison();


    }

    /**
     * Fetches the commission list asynchronously. Retrofit on Android runs enqueue callbacks on
     * the main thread, which is why the handlers below can change views directly.
     */
    private void commison() {


        // Restores the normal look before each load, in case the empty-data drawable is showing.
        recyclerView.setVisibility(View.VISIBLE);
        frameLayout.setBackgroundColor(Color.parseColor("#ecebeb"));

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<CommissionPojo> commissionCall = Api.getClint().commisiondeata(token);
        commissionCall.enqueue(new Callback<CommissionPojo>() {
            @Override
            public void onResponse(Call<CommissionPojo> call, Response<CommissionPojo> response) {

                // The dialog closes first, so it goes away for every HTTP result, including
                // unsuccessful responses, which add nothing else.
                dialog.dismiss();
                if (response.isSuccessful()) {
                    CommissionPojo commissionPojo = response.body();
                    // ERROR "9" is handled as an authentication failure: the server message is
                    // shown and the user is forced to log out.
                    if (commissionPojo.getERROR().equals("9")) {
                        Dialog dialog1 = new Dialog(Commission.this);
                        dialog1.setContentView(R.layout.auth_error);
                        dialog1.setCanceledOnTouchOutside(false);
                        // With cancel disabled on both touch and Back, the logout button is the
                        // only way to close the dialog.
                        dialog1.setCancelable(false);
                        TextView auth_error = (TextView) dialog1.findViewById(R.id.error);
                        Button logout = (Button) dialog1.findViewById(R.id.error_button);
                        auth_error.setText(response.body().getMESSAGE().toString());
                        logout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                sharedPreferences = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();
                                // Besides clearing the token, the logout records "logout_success"
                                // under "value" in the separate "login_store" file.
                                SharedPreferences settings = getSharedPreferences("login_store", MODE_PRIVATE);
                                SharedPreferences.Editor nameEditor = settings.edit();
                                nameEditor.putString("value", "logout_success");
                                nameEditor.commit();


                                Intent intent = new Intent(Commission.this, LoginActivity.class);

                                startActivity(intent);

                                // Finishing removes this screen from the back stack, so Back on
                                // the login screen does not return here.
                                finish();


                            }
                        });

                        dialog1.show();
                        // The layout is set after show so the dialog spans the full width and
                        // wraps its content height.
                        dialog1.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                    } else if (commissionPojo.getERROR().equals("0")) {
                        trahislist.clear();
                        for (int i = 0; i < response.body().getCommissionlist().size(); i++) {
                            String operator = response.body().getCommissionlist().get(i).getOperatorname();
                            String type = response.body().getCommissionlist().get(i).getType();
                            // String.valueOf turns the margin type and the commission into text
                            // for the row model.
                            String margin = String.valueOf(response.body().getCommissionlist().get(i).getMargintype());
                            String commission = String.valueOf(response.body().getCommissionlist().get(i).getPackcomm_comm());
                            // Every row gets an empty id.
                            final String ids = "";

                            trahislist.add(new Commisionmenu(ids, commission, operator, type, margin));

                        }
                        if (trahislist != null) {

                            // A new adapter is built over the same list on each successful load.
                            final CommissionAdapter adapter = new CommissionAdapter(getApplicationContext(), trahislist);
                            recyclerView.setAdapter(adapter);
                        } else if (commissionPojo.getMESSAGE().equals("No Record Availble")) {


                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(Commission.this, R.drawable.empty_data_set));
                        }


                    } else {
                        // Any ERROR value other than "9" or "0" shows the server's MESSAGE for a
                        // long Snackbar duration.
                        Snackbar snackbar = Snackbar.make(frameLayout, commissionPojo.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }


                }
            }

            @Override
            public void onFailure(Call<CommissionPojo> call, Throwable t) {
                // On a network failure the dialog closes and a toast appears; the list keeps
                // whatever it showed before.
                dialog.dismiss();
                Toast.makeText(Commission.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }


        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


}
