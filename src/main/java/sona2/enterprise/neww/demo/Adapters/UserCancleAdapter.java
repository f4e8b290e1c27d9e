/*
 * Binds fund-request records to folding-cell rows of R.layout.usercanclelist. It works the same
 * way as UserApproverAdapter and differs only in the layout it inflates. The labels each row shows
 * depend on the screen title in UserPaymentRequest.titlle_name, which is read again on every bind.
 * With "PAYMENT STATUS" the request-id section is hidden and the detail pair shows member type and
 * bank. Any other title leaves the labels alone and fills agent id, the by field and request id.
 * The title has to be set before binding, and a tap on a cell toggles its fold.
 */
package sona2.enterprise.neww.demo.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ramotion.foldingcell.FoldingCell;

import java.util.ArrayList;

import sona2.enterprise.neww.demo.R;
import sona2.enterprise.neww.demo.UserPaymentRequest;
import sona2.enterprise.neww.demo.model.FundRequsetPendingList;

public class UserCancleAdapter extends RecyclerView.Adapter<UserCancleAdapter.MyViewHolder> {
    public static String statustype = "";
    /**
     * Only the last row inflated by onCreateViewHolder is kept here.
     */
    View itemView;
    Context applicationContext;
    /**
     * A null list is allowed: getItemCount reports 0 and no row is bound.
     */
    ArrayList<FundRequsetPendingList> trahislist;

    public UserCancleAdapter(Context applicationContext, ArrayList<FundRequsetPendingList> trahislist) {
        this.applicationContext = applicationContext;
        this.trahislist = trahislist;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.usercanclelist, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final FundRequsetPendingList fundRequest = trahislist.get(position);

        holder.paymentmode.setText(fundRequest.getPaymode());
        holder.refrence.setText(fundRequest.getRefrencenumbe());
        // Both amount views get the same text, for example "₹250" for an amount of 250.
        holder.amount.setText("\u20B9" + fundRequest.getAmmount());
        holder.amount2.setText("\u20B9" + fundRequest.getAmmount());
        holder.date.setText(fundRequest.getDate());
        // A null titlle_name makes this equals call throw; the comparison is exact, so any other
        // spelling or case selects the else branch.
        if (UserPaymentRequest.titlle_name.equals("PAYMENT STATUS")) {
            // Hides the request-id layout together with its companion view, so that section takes
            // no space in the row.
            holder.userReqLayout.setVisibility(View.GONE);
            holder.reqView.setVisibility(View.GONE);
            // agentId serves as a label and now reads "Member Type", and bytitle reads "Bank" with
            // the bank icon drawn to its left.
            holder.agentId.setText("Member Type");
            holder.bytitle.setText("Bank");
            holder.agentName.setText(fundRequest.getMembertype());
            holder.byName.setText(fundRequest.getBank());
            holder.bytitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bank_piggy, 0, 0, 0);
        } else {
            // Only values are written here, so the labels shown come from the row's current state.
            holder.agentName.setText(fundRequest.getAgentid());
            holder.byName.setText(fundRequest.getBy());
            holder.requsetid.setText(fundRequest.getRequestid());
        }

        // Each bind sets a fresh listener tied to this holder's cell.
        holder.fc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false does not skip the animation, so the fold toggles animated.
                holder.fc.toggle(false);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reports 0 for a null list, so binding never reaches trahislist.get.
        return trahislist != null ? trahislist.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView date, amount, amount2, bytitle, agentId, requsetid, agentName, paymentmode, refrence, byName;
        RelativeLayout userReqLayout;
        View reqView;
        FoldingCell fc;

        public MyViewHolder(View itemView) {
            super(itemView);
            amount = itemView.findViewById(R.id.amount);
            amount2 = itemView.findViewById(R.id.text_amount);
            // These ids must exist in usercanclelist, or a null view makes the matching call in
            // onBindViewHolder throw.
            userReqLayout = (RelativeLayout) itemView.findViewById(R.id.req_layout);
            reqView = (View) itemView.findViewById(R.id.reqView);
            bytitle = (TextView) itemView.findViewById(R.id.by);
            byName = (TextView) itemView.findViewById(R.id.byname);
            agentId = (TextView) itemView.findViewById(R.id.agentid);
            agentName = (TextView) itemView.findViewById(R.id.agentname);
            paymentmode = (TextView) itemView.findViewById(R.id.paymentmode);
            refrence = (TextView) itemView.findViewById(R.id.refrence);
            date = itemView.findViewById(R.id.dated);
            requsetid = itemView.findViewById(R.id.requsetid);

            fc = itemView.findViewById(R.id.folding);
        }

    }
}
