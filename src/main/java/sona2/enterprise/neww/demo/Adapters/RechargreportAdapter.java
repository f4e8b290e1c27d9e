/*
 * Binds a list of recharge report records to folding-cell rows in a RecyclerView and lets each row
 * open a complaint screen. RecyclerView calls onCreateViewHolder to inflate
 * R.layout.rechargreportmenu, and MyviewHolder looks up that row's views once. onBindViewHolder
 * then copies one record's fields into those views, colours the status and attaches two click
 * listeners. The complaint view starts BookComplintActivity with the record's fields as extras,
 * while a tap on the cell folds or unfolds it. The adapter keeps a reference to the caller's list,
 * so the row count follows whatever that list holds when RecyclerView asks.
 */
package sona2.enterprise.neww.demo.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ramotion.foldingcell.FoldingCell;

import java.util.ArrayList;

import sona2.enterprise.neww.demo.BookComplintActivity;
import sona2.enterprise.neww.demo.R;
import sona2.enterprise.neww.demo.model.Rechargreportmenu;

public class RechargreportAdapter extends RecyclerView.Adapter<RechargreportAdapter.MyviewHolder> {

    /**
     * Used only to build and start the complaint Intent, so it needs to be a context that can
     * start an activity.
     */
    Context context;
    private ArrayList<Rechargreportmenu> rechargreportmenus;


    /**
     * The list is stored by reference; neither argument is checked for null.
     */
    public RechargreportAdapter(Context context,ArrayList<Rechargreportmenu> rechargreportmenus){
        this.context = context;
        this.rechargreportmenus = rechargreportmenus;
    }

    @NonNull
    @Override
    public RechargreportAdapter.MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the layout's own size parameters still apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rechargreportmenu, parent, false);
        return new RechargreportAdapter.MyviewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final RechargreportAdapter.MyviewHolder myviewHolder, int position) {

        // The position indexes the list directly, which is valid because getItemCount reports that
        // same list's size.
        final Rechargreportmenu report = rechargreportmenus.get(position);

        // Amount, mobile number, operator type and status each appear in two views, so both copies
        // are set; an amount of 100 shows as "₹100" in both.
        myviewHolder.amount.setText("\u20B9"+report.getAmmount());
        myviewHolder.text_amount.setText("\u20B9"+report.getAmmount());
        myviewHolder.transectionid.setText(report.getTx_id());
        myviewHolder.date.setText(report.getDate());
        myviewHolder.mediam.setText(report.getMediam());
        myviewHolder.status.setText(report.getStatus());
        myviewHolder.rechargid.setText(report.getRechargid());
        myviewHolder.opretorid.setText(report.getOpretorid());
        myviewHolder.opretor.setText(report.getOptype());
        myviewHolder.mobilenumber.setText(report.getMobilenumber());
        myviewHolder.mobilenumber2.setText(report.getMobilenumber());
        myviewHolder.opretor2.setText(report.getOptype());
        myviewHolder.satus.setText(report.getStatus());
        // getStatus must not be null here or this throws. A SUCCESS row gets the layout's colours
        // back, as a recycled holder may have shown a failed row in red.
        if(!report.getStatus().equalsIgnoreCase("SUCCESS")){
            myviewHolder.satus.setTextColor(Color.RED);
            myviewHolder.status.setTextColor(Color.RED);
        } else {
            myviewHolder.satus.setTextColor(Color.BLACK);
            myviewHolder.status.setTextColor(Color.parseColor("#43a047"));
        }
        myviewHolder.complent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every extra is keyed by a fixed string, so the receiving activity must read
                // these exact keys.
                Intent intent = new Intent(context, BookComplintActivity.class);
                intent.putExtra("date", report.getDate());
                intent.putExtra("txnid", report.getTx_id());
                intent.putExtra("mobile", report.getMobilenumber());
                intent.putExtra("amount", report.getAmmount());
                // toString is called on the recharge id and operator id, so a record with either
                // of them null throws when the complaint view is tapped.
                intent.putExtra("rechid", report.getRechargid().toString());
                intent.putExtra("operaid", report.getOpretorid().toString());
                intent.putExtra("opera", report.getOptype());
                intent.putExtra("medium", report.getMediam());
                intent.putExtra("status", report.getStatus());
                context.startActivity(intent);
            }
        });
        // A new listener is set on every bind, replacing the old one, and it captures this holder
        // so it toggles the cell it was bound to.
        myviewHolder.fc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true skips the animation; the cell's own state decides whether it opens or closes.
                myviewHolder.fc.toggle(true);
            }
        });
    }

    @Override
    public int getItemCount() {

        // The list must be non-null; there is no guard here.
        return rechargreportmenus.size();
    }


    public class MyviewHolder extends RecyclerView.ViewHolder {
        TextView transectionid, date, mediam, status, rechargid,
                opretorid, opretor,mobilenumber,text_amount,amount,opretor2,mobilenumber2,satus,complent;
        ImageView opimage;
        FoldingCell fc;



        public MyviewHolder(@NonNull View itemView) {
            super(itemView);
            // Each id must exist in the row layout, or the lookup yields null and the matching
            // setText in onBindViewHolder throws.
            fc = itemView.findViewById(R.id.folding);
            opimage=itemView.findViewById(R.id.opimage);
            transectionid = itemView.findViewById(R.id.transectionid);
            date = itemView.findViewById(R.id.date);
            mediam = itemView.findViewById(R.id.mediam);
            status = itemView.findViewById(R.id.status);
            rechargid = itemView.findViewById(R.id.rechargid);
            opretorid = itemView.findViewById(R.id.opretorid);
            opretor = itemView.findViewById(R.id.opretor);
            mobilenumber = itemView.findViewById(R.id.mobilenumber);
            text_amount = itemView.findViewById(R.id.text_amount);
            amount = itemView.findViewById(R.id.amount);
            mobilenumber2 = itemView.findViewById(R.id.mobilenumber2);
            opretor2 = itemView.findViewById(R.id.opretor2);
            satus = itemView.findViewById(R.id.satus);
            complent = itemView.findViewById(R.id.complent);
        }

    }

}
