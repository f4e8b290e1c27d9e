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

/**
 * Adapter for complaint report rows, showing the transaction, complaint and amount details for
 * each entry.
 */
public class ComplentlistAdapter extends RecyclerView.Adapter<ComplentlistAdapter.MyviewHolder> {
    Context context;
    private ArrayList<Complentlistmenu> rechargreportmenus;

    public ComplentlistAdapter(Context context, ArrayList<Complentlistmenu> arrayList) {
        this.context = context;
        this.rechargreportmenus = arrayList;
    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.complentreportmenu,viewGroup,false);
        return new MyviewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyviewHolder myviewHolder, int i) {
        Complentlistmenu rechargreportmenu=rechargreportmenus.get(i);
        myviewHolder.comtxn.setText(rechargreportmenu.getTxid());
        myviewHolder.comdate.setText(rechargreportmenu.getDate());
        myviewHolder.comnumber.setText(rechargreportmenu.getMobilenumber());
        myviewHolder.comstatus.setText(rechargreportmenu.getStatus());
        myviewHolder.comid.setText(rechargreportmenu.getComplemid());
        myviewHolder.compltstatus.setText(rechargreportmenu.getComplentstatus());
        myviewHolder.comuserremark.setText(rechargreportmenu.getUserremark());
        myviewHolder.commessage.setText(rechargreportmenu.getAdminmassgae());
        myviewHolder.combalance.setText("\u20B9" +rechargreportmenu.getAmmount());
        // The match ignores case, so "success" and "Success" turn green too; every other status,
        // including pending, turns red.
        if (rechargreportmenu.getStatus().equalsIgnoreCase("SUCCESS")){
            myviewHolder.comstatus.setTextColor(Color.GREEN);
        }else{
            myviewHolder.comstatus.setTextColor(Color.RED);
        }
    }

    @Override
    public int getItemCount() {
        // Unlike the other list adapters, this one has no null check, so it needs a non-null list.
        return rechargreportmenus.size();
    }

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
