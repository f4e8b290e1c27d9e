/*
 * Shows complaint records, one card per Complentlistmenu. Each card shows the transaction id,
 * date, mobile number, transaction status, complaint id and status, the user's remark, the admin
 * message and the amount. Binding is the only logic: it copies the fields into the card's text
 * views and colours the transaction status.
 */
package sona2.enterprise.neww.demo.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import sona2.enterprise.neww.demo.R;
import sona2.enterprise.neww.demo.model.Complentlistmenu;

public class ComplentlistAdapter extends RecyclerView.Adapter<ComplentlistAdapter.MyviewHolder> {
    Context context;
    private ArrayList<Complentlistmenu> complentlistmenus;

    public ComplentlistAdapter(Context context, ArrayList<Complentlistmenu> arrayList) {
        this.context = context;
        this.complentlistmenus = arrayList;
    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.complentreportmenu,viewGroup,false);
        return new MyviewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyviewHolder myviewHolder, int i) {
        // Each getter's text goes straight into its view; nothing is formatted except the amount
        // and the status colour.
        Complentlistmenu complentlistmenu=complentlistmenus.get(i);
        myviewHolder.comtxn.setText(complentlistmenu.getTxid());
        myviewHolder.comdate.setText(complentlistmenu.getDate());
        myviewHolder.comnumber.setText(complentlistmenu.getMobilenumber());
        myviewHolder.comstatus.setText(complentlistmenu.getStatus());
        myviewHolder.comid.setText(complentlistmenu.getComplemid());
        myviewHolder.compltstatus.setText(complentlistmenu.getComplentstatus());
        myviewHolder.comuserremark.setText(complentlistmenu.getUserremark());
        myviewHolder.commessage.setText(complentlistmenu.getAdminmassgae());
        // The rupee sign is prefixed to the amount as received, so "150" shows as the rupee sign
        // followed by 150.
        myviewHolder.combalance.setText("\u20B9" +complentlistmenu.getAmmount());
        // The match ignores case, so "success" and "Success" both turn green, and any other status
        // is red. Both branches set a colour because a recycled holder keeps the colour of the row
        // it showed before. getStatus must not return null here, or equalsIgnoreCase throws.
        if (complentlistmenu.getStatus().equalsIgnoreCase("SUCCESS")){
            myviewHolder.comstatus.setTextColor(Color.GREEN);
        }else{
            myviewHolder.comstatus.setTextColor(Color.RED);
        }
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list must not be null.
        return complentlistmenus.size();
    }

    /**
     * Holds the nine text views of one complaint card, looked up once when the card is inflated.
     */
    public class MyviewHolder extends RecyclerView.ViewHolder {
        TextView comtxn,comdate,comnumber,comstatus,comid,compltstatus,comuserremark,commessage,combalance;
        public MyviewHolder(@NonNull View itemView) {
            super(itemView);
            comtxn=itemView.findViewById(R.id.comtxn);
            comdate=itemView.findViewById(R.id.comdate);
            comnumber=itemView.findViewById(R.id.comnumber);
            comstatus=itemView.findViewById(R.id.comstatus);
            comid=itemView.findViewById(R.id.comid);
            compltstatus=itemView.findViewById(R.id.compltstatus);
            comuserremark=itemView.findViewById(R.id.comuserremark);
            commessage=itemView.findViewById(R.id.commessage);
            combalance=itemView.findViewById(R.id.combalance);
        }
    }
}
