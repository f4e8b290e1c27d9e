/*
 * Lists credit request records read-only, one row per CreditRequsetlist. Each row shows the date,
 * status, mobile number, transaction type, amount, balance and name.
 */
package sona2.enterprise.neww.demo.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import sona2.enterprise.neww.demo.R;
import sona2.enterprise.neww.demo.model.CreditRequsetlist;

public class CreditRequestAdapter extends RecyclerView.Adapter<CreditRequestAdapter.MyViewHolder> {
    ArrayList<CreditRequsetlist> trahislist;
    Context applicationContext;

    public CreditRequestAdapter(Context applicationContext, ArrayList<CreditRequsetlist> trahislist) {
        this.applicationContext = applicationContext;
        this.trahislist = trahislist;
    }
    @Override
    public CreditRequestAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.creditlist, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CreditRequestAdapter.MyViewHolder holder, int position) {
        CreditRequsetlist group = trahislist.get(position);
        holder.credit_date.setText(group.getDate());
        // Values are bound by getter, not by field name: credit_name shows the status, credit_txn
        // the transaction type and satus2 the name.
        holder.credit_name.setText(group.getStatus());
        holder.credit_number.setText(group.getMobilenumber());
        holder.credit_txn.setText(group.getTxttype());
        // Only the amount gets the rupee sign; the balance is shown as received.
        holder.credit_amount.setText("\u20B9" + group.getAmmount());
        holder.credit_balance.setText(group.getBalnce());
        holder.satus2.setText(group.getName());
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list.
        if (trahislist != null) {
            return trahislist.size();
        }
        return 0;
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView credit_date, credit_txn, credit_number, credit_amount, credit_balance, credit_name, satus2;

        public MyViewHolder(View view) {
            super(view);
            // The view ids differ from the field names: credit_name is R.id.username, credit_txn
            // is R.id.paymentmode and credit_number is R.id.mobilenumber.
            credit_date = view.findViewById(R.id.datedata);
            credit_name = view.findViewById(R.id.username);
            credit_number = view.findViewById(R.id.mobilenumber);
            credit_txn = view.findViewById(R.id.paymentmode);
            credit_amount = view.findViewById(R.id.text_amount);
            credit_balance = view.findViewById(R.id.balnce);
            satus2 = view.findViewById(R.id.satus2);
        }
    }
}
