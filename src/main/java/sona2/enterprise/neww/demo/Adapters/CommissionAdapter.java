/*
 * Renders a read-only list of commission rows, each showing a percentage, operator name, operator
 * type and margin type from a Commisionmenu. The holder plays a fade animation on its image when
 * it is created.
 */
package sona2.enterprise.neww.demo.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import sona2.enterprise.neww.demo.R;
import sona2.enterprise.neww.demo.model.Commisionmenu;

public class CommissionAdapter extends RecyclerView.Adapter<CommissionAdapter.MyViewHolder> {
    ArrayList<Commisionmenu> trahislist;
    Context applicationContext;

    public CommissionAdapter(Context applicationContext, ArrayList<Commisionmenu> trahislist) {
        this.applicationContext = applicationContext;
        this.trahislist = trahislist;
    }
    @Override
    public CommissionAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.commisionmenu, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommissionAdapter.MyViewHolder holder, int position) {
        Commisionmenu group = trahislist.get(position);
        // A percent sign is appended to the raw commission value, so "2.5" shows as "2.5%".
        holder.commisonpercent.setText(group.getCommiion()+"%");
        holder.opname.setText(group.getOpname());
        holder.optype.setText(group.getOptype());
        holder.marjintype.setText(group.getMarjintype());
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
        public TextView commisonpercent, opname, optype, marjintype;
        ImageView imageView;
        Animation fade;
        public MyViewHolder(View view) {
            super(view);
            commisonpercent = view.findViewById(R.id.amount);
            opname = view.findViewById(R.id.opname);
            optype= view.findViewById(R.id.optype);
            marjintype = view.findViewById(R.id.marjintype);
            imageView=view.findViewById(R.id.imm);
            // The animation is loaded and started in the constructor, not in onBindViewHolder. It
            // therefore plays once per created holder and is not replayed when a recycled holder
            // is bound to another row.
            fade = AnimationUtils.loadAnimation(applicationContext, R.anim.fade);
            imageView.startAnimation(fade);
        }
    }
}
