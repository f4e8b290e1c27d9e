/*
 * RecyclerView adapter for a user list. Each row shows one Userlistmenu entry and has two buttons.
 * Top-up opens the Credit screen and sets the static Credit_Request.id and Credit_Request.status
 * for it. The activation button shows a Snackbar for active users; for inactive ones it calls
 * sendActivationOtp, which opens that row's OTP dialog once the server accepts. The dialog's
 * verify button calls otpcheck, which on success starts UsersList and finishes the activity. Both
 * network helpers send ERROR "9" to Dialogclass.authdialog and show any other error message as a
 * toast.
 */
package sona2.enterprise.neww.demo;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sona2.enterprise.neww.demo.model.Userlistmenu;
import sona2.enterprise.neww.demo.pojo.AddmemberOtp;

public class UserLitAdapter extends RecyclerView.Adapter<UserLitAdapter.MyViewHolder> {
    /**
     * The empty default is replaced by the list each constructor receives.
     */
    ArrayList<Userlistmenu> usersLists = new ArrayList<>();
    Context context;
    /**
     * Only the three-argument constructor sets this; otherwise it stays null. otpcheck calls
     * activity.finish() on success and passes activity to authdialog, so any screen that lets
     * users be activated needs the three-argument form.
     */
    Activity activity;

    public UserLitAdapter(Context context, ArrayList<Userlistmenu> usersLists) {
        this.context = context;
        this.usersLists = usersLists;
    }



    public UserLitAdapter(Context context, ArrayList<Userlistmenu> usersLists, Activity activity) {
        this.context = context;
        this.usersLists = usersLists;
        this.activity = activity;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.userlistmenu, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {

        // Every listener below captures this final row object, so a click always acts on the user
        // it was bound for.
        final Userlistmenu userdata = usersLists.get(i);

        myViewHolder.iddata.setText(userdata.getId());
        myViewHolder.name.setText(userdata.getName());
        myViewHolder.mobilenumber.setText(userdata.getPhonnumber());
        myViewHolder.emaileid.setText(userdata.getEmaile());
        myViewHolder.usertype.setText(userdata.getUsertype());


        myViewHolder.topup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                  // The top-up click starts Credit with the title "CREDIT" and then writes the
                  // user's id and "true" into static fields of Credit_Request.
                  Intent intent = new Intent(context, Credit.class);
                  intent.putExtra("title", "CREDIT");
                  context.startActivity(intent);
                  Credit_Request.id = userdata.getId();
                  Credit_Request.status = "true";


            }
        });


        // custom dialog


        final Dialog open_dialog = new Dialog(context);
        // A new OTP dialog is built on every bind, active rows included. It is shown only after an
        // OTP request for that row succeeds.
        open_dialog.setContentView(R.layout.customerverifyed);
        final EditText otpInput = open_dialog.findViewById(R.id.cus_name);
        Button verifyButton = open_dialog.findViewById(R.id.register_button);
        open_dialog.setCanceledOnTouchOutside(true);
        open_dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;
        open_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only an exactly empty field is rejected; spaces or any other text go to the
                // server.
                if (otpInput.getText().toString().equals("")) {
                    Snackbar.make(otpInput, "Please Enter Vaild OTP Number!", Snackbar.LENGTH_LONG).show();
                } else {
                    // Read at click time with "" as default, so the current token is used even if
                    // it changed after binding.
                    String token = context.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE).getString("token", "");
                    otpcheck(token, userdata.getPhonnumber(), otpInput.getText().toString());
                }
            }
        });


        // Only "1", compared ignoring case, counts as active; every other value, including "0",
        // takes the inactive branch.
        if (userdata.getActive().equalsIgnoreCase("1")) {
            myViewHolder.activeuser.setText("Active");
            myViewHolder.activeuser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Snackbar.make(myViewHolder.activeuser, "User  Already Active !", Snackbar.LENGTH_LONG).show();
                }
            });
        } else {
            myViewHolder.activeuser.setText("Inactive");
            // Rows are recycled, so both branches set the text and replace the listener; this
            // keeps a reused holder from keeping a previous user's state.
            myViewHolder.activeuser.setEnabled(true);

            myViewHolder.activeuser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String token = context.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE).getString("token", "");
                    sendActivationOtp(token, userdata.getPhonnumber(), open_dialog);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return usersLists.size();
    }

    /**
     * Looks up the row's views once per holder, so binding only sets values and listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView iddata;
        TextView name;
        TextView mobilenumber;
        TextView emaileid;
        TextView usertype;
        Button activeuser, topup;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            iddata = (TextView) itemView.findViewById(R.id.iddata);
            name = (TextView) itemView.findViewById(R.id.name);
            mobilenumber = (TextView) itemView.findViewById(R.id.mobilenumber);
            emaileid = (TextView) itemView.findViewById(R.id.emaileid);
            usertype = (TextView) itemView.findViewById(R.id.usertype);
            activeuser = (Button) itemView.findViewById(R.id.activeuser);
            topup = (Button) itemView.findViewById(R.id.topup);


        }
    }


    /**
     * Requests an OTP for the phone number. On ERROR "0" it opens that row's OTP dialog.
     */
    private void sendActivationOtp(String token, String phonnumber, final Dialog open_dialog) {
        final ProgressDialog progressDialog = Dialogclass.dialog(context);
        progressDialog.show();
        Api.getClint().addmemberotp(token, phonnumber).enqueue(new Callback<AddmemberOtp>() {
            @Override
            public void onResponse(Call<AddmemberOtp> call, Response<AddmemberOtp> response) {
                progressDialog.dismiss();
                // A null body, as on a non-2xx response, only dismisses the progress dialog.
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        open_dialog.show();
                    } else {
                        if (response.body().getERROR().equals("9")) {

                            Dialogclass.authdialog(context, response.body().getMESSAGE(), activity);

                        } else {

                            Toast.makeText(context, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<AddmemberOtp> call, Throwable t) {
                progressDialog.dismiss();
                // Shows the throwable's own message, unlike the fixed text used elsewhere.
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Sends the phone number and entered OTP for verification; the flow mirrors sendActivationOtp.
     */
    private void otpcheck(String token, String phonnumber, String otp) {
        final ProgressDialog progressDialog = Dialogclass.dialog(context);
        progressDialog.show();
        Api.getClint().otpcheckto(token, phonnumber, otp).enqueue(new Callback<AddmemberOtp>() {
            @Override
            public void onResponse(Call<AddmemberOtp> call, Response<AddmemberOtp> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    // On success it starts UsersList and finishes the current activity, so that
                    // screen replaces the one holding this adapter.
                    if (response.body().getERROR().equals("0")) {
                        Intent intent = new Intent(context, UsersList.class);
                        context.startActivity(intent);
                        activity.finish();


                    } else {
                        if (response.body().getERROR().equals("9")) {

                            Dialogclass.authdialog(context, response.body().getMESSAGE(), activity);

                        } else {

                            Toast.makeText(context, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<AddmemberOtp> call, Throwable t) {
                // Any failure dismisses the progress dialog and leaves the OTP dialog open.
                progressDialog.dismiss();
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


}
