/*
 * Shows saved bank accounts as folding cards and lets the user edit or delete each one.
 * onBindViewHolder fills a card from a BankDetaleMenu and wires its icons. The two delete icons
 * open the same confirmation dialog, whose confirm button calls deletebank and then removeAt. The
 * edit icon copies the row into AddBank's static fields and switches to that screen. deletebank
 * sends the delete request through Retrofit with the saved token and reports the server reply.
 * removeAt drops the row from the same list object passed to the constructor, so the caller's list
 * shrinks too.
 */
package sona2.enterprise.neww.demo.Adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ramotion.foldingcell.FoldingCell;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sona2.enterprise.neww.demo.AddBank;
import sona2.enterprise.neww.demo.Api;
import sona2.enterprise.neww.demo.Dialogclass;
import sona2.enterprise.neww.demo.R;
import sona2.enterprise.neww.demo.model.BankDetaleMenu;
import sona2.enterprise.neww.demo.pojo.DeleteBank;

public class BankdetaileAdapter extends RecyclerView.Adapter<BankdetaileAdapter.MyviewHolder> {

    /**
     * context is used for dialogs, toasts, drawables and SharedPreferences. activity is kept
     * separately because starting AddBank, finishing the screen and the auth dialog need it.
     */
    Context context;
    /**
     * Rows are rendered by index into this list, and removeAt changes it in place.
     */
    private ArrayList<BankDetaleMenu> bankDetaleMenus;
    Activity activity;
    public BankdetaileAdapter(Context context, ArrayList<BankDetaleMenu> bankDetaleMenus, Activity activity) {
        this.context = context;
        this.bankDetaleMenus = bankDetaleMenus;
        this.activity=activity;
    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bankdetailes,viewGroup,false);
        return new MyviewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyviewHolder myviewHolder, final int position) {
        // The row is held in a final local so that click listeners created here can still read it
        // when they fire later.
        final BankDetaleMenu bankDetaleMenu=bankDetaleMenus.get(position);
        // holdername and accountholdername both get the holder name, and accountnumber and
        // accountnumber2 both get the account number, so the same value fills two separate text
        // views in the card layout.
        myviewHolder.holdername.setText(bankDetaleMenu.getAcountholdername());
        myviewHolder.accountnumber.setText(bankDetaleMenu.getAccountnumber());
        myviewHolder.accountholdername.setText(bankDetaleMenu.getAcountholdername());
        myviewHolder.ifccode.setText(bankDetaleMenu.getIfsccode());
        myviewHolder.accountnumber2.setText(bankDetaleMenu.getAccountnumber());
        myviewHolder.bankname.setText(bankDetaleMenu.getBankname());

        // First delete icon: it asks for confirmation in a warning dialog before anything is sent.
        myviewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SweetAlertDialog pDialog=new SweetAlertDialog(context,SweetAlertDialog.WARNING_TYPE);
                pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                pDialog.setTitleText("do you really want to delete successfully");
                pDialog.setCanceledOnTouchOutside(true);
                pDialog.setCancelable(true);
                pDialog.show();
                Button button=pDialog.findViewById(R.id.confirm_button);
                button.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.sweetbuttonshape));
                // Setting this click listener replaces the one already on the confirm button, so
                // this handler has to dismiss the dialog itself.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pDialog.dismiss();
                        // The token is read from the "tokenvalue" preferences when the user
                        // confirms, so the request carries whatever token is saved at that moment.
                        SharedPreferences sharedPreferences = context.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                        String token = sharedPreferences.getString("token", "");
                        deletebank(token, bankDetaleMenu.getId());
                        // The row is removed locally right after the request is queued, without
                        // waiting for the server reply. position is the value captured when this
                        // row was bound.
                        removeAt(position);
                    }
                });
            }
        });
        // Second delete icon; it runs the same confirm, request and remove steps as the first.
        myviewHolder.deltebank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SweetAlertDialog pDialog=new SweetAlertDialog(context,SweetAlertDialog.WARNING_TYPE);
                pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                pDialog.setTitleText("do you really want to delete successfully");
                pDialog.setCanceledOnTouchOutside(true);
                pDialog.setCancelable(true);
                pDialog.show();
                Button button=pDialog.findViewById(R.id.confirm_button);
                button.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.sweetbuttonshape));
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pDialog.dismiss();
                        SharedPreferences sharedPreferences = context.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                        String token = sharedPreferences.getString("token", "");
                        deletebank(token, bankDetaleMenu.getId());
                        removeAt(position);
                    }
                });
            }
        });
        myviewHolder.editdetile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's values reach AddBank through its static fields rather than Intent
                // extras, so they are set before startActivity. flagevalue is set to "editbank"
                // and idvalue carries the row id.
                AddBank.flagevalue="editbank";
                AddBank.banknamevalue=bankDetaleMenu.getBankname();
                AddBank.idvalue=bankDetaleMenu.getId();
                AddBank.accounnumbervalue=bankDetaleMenu.getAccountnumber();
                AddBank.holdernamevalue=bankDetaleMenu.getAcountholdername();
                AddBank.ifcecodevalue=bankDetaleMenu.getIfsccode();
                Intent i=new Intent(activity,AddBank.class);
                activity.startActivity(i);
                // The host activity closes after AddBank starts.
                activity.finish();
            }
        });
        // Tapping the card folds or unfolds it.
        myviewHolder.fc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myviewHolder.fc.toggle(true);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Assumes a non-null list.
        return bankDetaleMenus.size();
    }

    /**
     * Shows a progress dialog, then sends the delete for id with token as an asynchronous Retrofit
     * call. Both callbacks dismiss the dialog first, so it closes on every outcome.
     */
    private void deletebank(String token, String id) {
        ProgressDialog progressDialog=Dialogclass.dialog(context);
        progressDialog.show();
        Call<DeleteBank> call= Api.getClint().deletebankdata(token,id);
        call.enqueue(new Callback<DeleteBank>() {
            @Override
            public void onResponse(Call<DeleteBank> call, Response<DeleteBank> response) {
                progressDialog.dismiss();
                // With Retrofit the body is null for a non-2xx response, and that case falls back
                // to the HTTP status message in a toast.
                if (response.body()!=null){
                    // ERROR "0" shows the server message in a success dialog, "9" opens the
                    // auth dialog and any other code shows the server message as a toast.
                    if (response.body().getERROR().equals("0")){
                        final String value=response.body().getMESSAGE();
                        final SweetAlertDialog pDialog=new SweetAlertDialog(context,SweetAlertDialog.SUCCESS_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(value);
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        Button button=pDialog.findViewById(R.id.confirm_button);
                        button.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.sweetbuttonshape));
                        // The success dialog's confirm button only closes it.
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pDialog.dismiss();
                            }
                        });

                    } else if (response.body().getERROR().equals("9")){
                        Dialogclass.authdialog(context,response.body().getMESSAGE(),activity);
                    } else {
                        Toast.makeText(context, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<DeleteBank> call, Throwable t) {
                // Network or conversion failure: shows the exception message as a toast.
                progressDialog.dismiss();
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * notifyItemRemoved animates the removed row, and notifyItemRangeChanged rebinds the rows
     * after it so their click listeners capture their new positions. For example, with 3 rows,
     * removing 0 leaves a size of 2, and the range (0, 2) rebinds the rows now at 0 and 1.
     */
    public void removeAt(int position) {
        bankDetaleMenus.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, bankDetaleMenus.size());
    }

    /**
     * Looks up each view of the card once, when the card is inflated, so binding only sets text
     * and listeners.
     */
    public class MyviewHolder extends RecyclerView.ViewHolder {
        TextView holdername,accountnumber,accountholdername,ifccode,accountnumber2,bankname;
        ImageView editdetile,deltebank,delete;
        FoldingCell fc;
        public MyviewHolder(@NonNull View itemView) {
            super(itemView);
            fc=itemView.findViewById(R.id.folding);
            holdername=itemView.findViewById(R.id.holdername);
            accountnumber=itemView.findViewById(R.id.accountnumber);
            accountholdername=itemView.findViewById(R.id.accountholdername);
            ifccode=itemView.findViewById(R.id.ifccode);
            accountnumber2=itemView.findViewById(R.id.accountnumber2);
            bankname=itemView.findViewById(R.id.bankname);
            editdetile=itemView.findViewById(R.id.editdetile);
            deltebank=itemView.findViewById(R.id.deltebank);
            delete=itemView.findViewById(R.id.delete);
        }
    }
}
