/*
 * Binds transaction records to rows of R.layout.transectionreportmenu in a RecyclerView.
 * MyviewHolder finds each row's seven TextViews once. onBindViewHolder fills them from the record
 * at that position, adding a rupee sign to the four amounts and a "Txn ID" label to the id. The
 * rows only display data: no click handling is attached.
 */
package sona2.enterprise.neww.demo.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import sona2.enterprise.neww.demo.R;
import sona2.enterprise.neww.demo.model.Transection;

public class TransectionAdapter extends RecyclerView.Adapter<TransectionAdapter.MyviewHolder> {


    Context context;
    /**
     * Held by reference and never copied, so changes made by the caller show after RecyclerView is
     * notified of them; the list must not be null.
     */
    private ArrayList<Transection> transections;


    public TransectionAdapter(Context context, ArrayList<Transection> transections) {
        this.context = context;
        this.transections = transections;

    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transectionreportmenu, parent, false);
        return new MyviewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyviewHolder holder, int position) {

        final Transection temp = transections.get(position);
        // Each amount is prefixed with the rupee sign, for example "₹150".
        holder.openingBalance.setText("\u20B9" + temp.getOpbancle());
        holder.closingBalance.setText("\u20B9" + temp.getClosebalnce());
        holder.creditAmount.setText("\u20B9" + temp.getCreditammount());
        holder.debitAmount.setText("\u20B9" + temp.getDebitammount());
        // The label and id are joined with no separator, so an id of 42 shows as "Txn ID42".
        holder.transectionid.setText("Txn ID" + temp.getTxd_id());
        // Date and type are shown exactly as the record holds them, with no formatting.
        holder.datevalue.setText(temp.getDate());
        holder.type.setText(temp.getType());
    }



    @Override
    public int getItemCount() {
        // Unlike the fund-request adapters, this does not guard against a null list.
        return transections.size();
    }


    /**
     * The row's views are looked up once, in the constructor below.
     */
    public class MyviewHolder extends RecyclerView.ViewHolder {

        TextView openingBalance, closingBalance, creditAmount, debitAmount, type, datevalue, transectionid;

        public MyviewHolder(@NonNull View itemView) {
            super(itemView);
            openingBalance = itemView.findViewById(R.id.opening_amount);
            closingBalance = itemView.findViewById(R.id.closing_amount);
            creditAmount = itemView.findViewById(R.id.credit_amount);
            debitAmount = itemView.findViewById(R.id.debit_amount);
            type = itemView.findViewById(R.id.type);
            datevalue = itemView.findViewById(R.id.datevalue);
            transectionid = itemView.findViewById(R.id.transectionid);
        }

    }
}
