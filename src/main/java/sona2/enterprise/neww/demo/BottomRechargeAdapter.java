/*
 * Adapter that fills a menu grid from two parallel arrays, an icon and a label per cell, and turns
 * a tap into an action chosen by the cell's label text. Most labels start an activity with a
 * "title" extra. Some go through moreAcitvity so that the tapped icon animates as a shared
 * element; others use a plain start, and two labels only show a "not available" snackbar. The
 * Logout label asks for confirmation, then clears the saved token, marks the login store as logged
 * out and returns to LoginActivity. A label that matches no branch does nothing.
 */
package sona2.enterprise.neww.demo;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

class BottomRechargeAdapter extends RecyclerView.Adapter<BottomRechargeAdapter.MyViewHolder> {
    /**
     * Indexed by position alongside nameItem; onBindViewHolder reads imgItem[i] for every i below
     * nameItem.length.
     */
    int[] imgItem;
    String[] nameItem;
    /**
     * This host is used to start activities, build dialogs and open preferences, and Logout
     * finishes it.
     */
    FragmentActivity activity;

    public BottomRechargeAdapter(FragmentActivity activity, int[] imgItem, String[] nameItem) {
        // The arrays are stored as given without copying, so later changes a caller makes to them
        // show up on the next bind.
        this.activity = activity;
        this.imgItem = imgItem;
        this.nameItem = nameItem;
    }

    /**
     * Opens the Operators screen for a recharge category with the title as its only extra. The
     * casing of the title differs by label: "Prepaid" sends "PREPAID", but "Gas" sends "Gas".
     */
    private void operatorActivity(String name) {
        Intent intent = new Intent(activity, Operators.class);
        intent.putExtra("title",name);
        activity.startActivity(intent);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_recharge_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int i) {
        myViewHolder.itemimg.setImageResource(imgItem[i]);
        myViewHolder.itemname.setText(nameItem[i]);
        // The click listener is replaced on every bind, so a recycled holder always acts on its
        // current label.
        myViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The label is read from the view at click time instead of using i, so the action
                // follows what the cell shows.
                if(myViewHolder.itemname.getText().equals("Prepaid")) {
                    operatorActivity("PREPAID");
                }
                else if(myViewHolder.itemname.getText().equals("Postpaid")){
                    operatorActivity("POSTPAID");

                }else if(myViewHolder.itemname.getText().equals("DTH")){
                    operatorActivity("DTH");

                }
                else  if(myViewHolder.itemname.getText().equals("Electricity")){
                    operatorActivity("ELECTRICITY");

                }
                else if(myViewHolder.itemname.getText().equals("Gas")){
                    operatorActivity("Gas");

                }
                else  if(myViewHolder.itemname.getText().equals("Landline")){
                    operatorActivity("Landline");

                }
                else if(myViewHolder.itemname.getText().equals("IMPS/NEFT")){
                    // This matches the Money Transfer Report response below: no screen is opened.
                    Snackbar.make(myViewHolder.itemimg,"This service not available !",Snackbar.LENGTH_LONG).show();

                }
                else if (myViewHolder.itemname.getText().equals("Add Package")){
                    // These entries go through moreAcitvity for the shared-icon transition; Users
                    // List, Bank Details, Commission and the reports use a plain startActivity.
                    Intent intent = new Intent(activity, AddPakage.class);
                    intent.putExtra("title","Add Package");
                    moreAcitvity(intent,myViewHolder.itemimg);

                }
                else if (myViewHolder.itemname.getText().equals("Add User")){
                    Intent intent = new Intent(activity, Add_User.class);
                    intent.putExtra("title","Add User");
                    moreAcitvity(intent,myViewHolder.itemimg);

                }
                else if (myViewHolder.itemname.getText().equals("Users List")){
                    Intent intent = new Intent(activity, UsersList.class);
                    intent.putExtra("title","Users List");
                    activity.startActivity(intent);
                }
                else if(myViewHolder.itemname.getText().equals("Credit")){
                    // Credit and Debit open the same Credit screen; the title extra, "CREDIT" or
                    // "DEBIT", is the only difference between them.
                    Intent intent = new Intent(activity, Credit.class);
                    intent.putExtra("title","CREDIT");
                    moreAcitvity(intent,myViewHolder.itemimg);

                }
                else if (myViewHolder.itemname.getText().equals("Debit")){
                    Intent intent = new Intent(activity, Credit.class);
                    intent.putExtra("title","DEBIT");
                    moreAcitvity(intent,myViewHolder.itemimg);

                }
                else if(myViewHolder.itemname.getText().equals("User Payment Request")){
                    // Likewise, User Payment Request and Payment Status both open
                    // UserPaymentRequest and differ only by title.
                    Intent intent = new Intent(activity, UserPaymentRequest.class);
                    intent.putExtra("title","USER REQUEST");
                    moreAcitvity(intent,myViewHolder.itemimg);


                }
                else if(myViewHolder.itemname.getText().equals("Payment Status")){
                    Intent intent = new Intent(activity, UserPaymentRequest.class);
                    intent.putExtra("title","PAYMENT STATUS");
                    moreAcitvity(intent,myViewHolder.itemimg);

                }
                else if(myViewHolder.itemname.getText().equals("Bank Details")){
                    Intent intent = new Intent(activity, BankDetails.class);
                    intent.putExtra("title","Bank Details");
                    activity.startActivity(intent);
                }
                else if (myViewHolder.itemname.getText().equals("Payment Request")){
                    Intent intent = new Intent(activity, PaymentRequest.class);
                    intent.putExtra("title","Payment Request");
                    moreAcitvity(intent,myViewHolder.itemimg);

                }
                else if (myViewHolder.itemname.getText().equals("Commission")){
                    Intent intent = new Intent(activity, Commission.class);
                    intent.putExtra("title","Commission");
                    activity.startActivity(intent);
                }
                else if (myViewHolder.itemname.getText().equals("Recharge Report")){
                    Intent intent = new Intent(activity, Recharge_Report.class);
                    intent.putExtra("title","Recharge Report");
                    activity.startActivity(intent);

                }
                else if (myViewHolder.itemname.getText().equals("Transaction Report")){
                    Intent intent = new Intent(activity, TransactionReport.class);
                    intent.putExtra("title","Transaction Report");
                    activity.startActivity(intent);

                }
                else if (myViewHolder.itemname.getText().equals("Money Transfer Report")){
                    Snackbar.make(myViewHolder.itemimg,"This service not available !",Snackbar.LENGTH_LONG).show();

                }
                else if (myViewHolder.itemname.getText().equals("Complaint Report")){
                    Intent intent = new Intent(activity, ComplaintReport.class);
                    intent.putExtra("title","Complaint Report");
                    activity.startActivity(intent);

                }
                else if (myViewHolder.itemname.getText().equals("Logout")){

                    // The confirmation dialog cannot be cancelled by Back or an outside touch, so
                    // the user must pick Cancel or Confirm.
                    AlertDialog.Builder builder=new AlertDialog.Builder(activity);
                    builder.setMessage("Do you Want to logout");
                    builder.setCancelable(false);
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Cancel only dismisses the dialog; no preference is written.
                            dialogInterface.dismiss();
                        }
                    });
                    builder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The logged-out marker is written before the token store is cleared;
                            // these are the same two stores BookComplintActivity resets when the
                            // server reports error "9".
                            SharedPreferences sharedPreferences = activity.getSharedPreferences("login_store",Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("value","logout_success");
                            editor.commit();

                            SharedPreferences sharedPreferences1 = activity.getSharedPreferences("tokenvalue",Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor1 = sharedPreferences1.edit();
                            editor1.clear();
                            editor1.apply();
                            editor1.commit();

                            // The host activity is finished after LoginActivity is started, so
                            // this menu leaves the back stack once the user logs out.
                            activity.startActivity(new Intent(activity,LoginActivity.class));
                            activity.finish();
                            dialogInterface.dismiss();
                            Toast.makeText(activity, "Logout Successfully", Toast.LENGTH_SHORT).show();
                        }
                    });

                    AlertDialog dialog=builder.create();

                    dialog.show();

                    // getButton only returns the buttons once the dialog has been shown, which is
                    // why the colours are applied after show().
                    Button positive=dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    Button negative=dialog.getButton(AlertDialog.BUTTON_NEGATIVE);

                    positive.setTextColor(Color.parseColor("#244B9A"));
                    negative.setTextColor(Color.parseColor("#244B9A"));
                }
            }
        });

    }

    /**
     * On API 21 and up, the tapped icon is paired with the transition name "trans" for a
     * shared-element animation; older devices start the same intent without it. The pair only
     * animates if the started screen gives one of its views the same transition name.
     */
    private void moreAcitvity(Intent intent, ImageView itemimg) {
        Pair[] pair = new Pair[] {
                new Pair<View,String>(itemimg,"trans")
        };
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity,pair);
            activity.startActivity(intent,options.toBundle());
        }else {
            activity.startActivity(intent);
        }
    }


    @Override
    public int getItemCount() {
        // The count comes from the label array alone.
        return nameItem.length;
    }

    // ========================================View Holders Area==========================
    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each holder looks these views up once in bottom_recharge_item; itemLayout receives the
         * click listener for the whole cell.
         */
        ImageView itemimg;
        TextView itemname;
        LinearLayout itemLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            itemimg = itemView.findViewById(R.id.rech_img);
            itemname = itemView.findViewById(R.id.rech_name);
            itemLayout = itemView.findViewById(R.id.recharge_item_layout);
        }
    }
}
