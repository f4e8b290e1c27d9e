/*
 * Binds a list of Opretermenu items to a grid of cards, each showing an operator name and a logo
 * loaded from a URL. Tapping a card copies the logo into a static Bitmap and writes the operator
 * id into static opretorcode fields on many screens. It then opens Prepaid_Recharges with the name
 * and the snapshot, using a shared-element transition on the logo from Lollipop on. The adapter
 * holds the caller's list by reference, so changes to that list show after a notify call.
 */
package sona2.enterprise.neww.demo;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import sona2.enterprise.neww.demo.model.Opretermenu;

class OperatorAdapter extends RecyclerView.Adapter<OperatorAdapter.MyViewHolder> {
    /**
     * Always the Operators activity passed to the constructor, which lets the click handler cast
     * it to Activity for the transition.
     */
    Context activity;
    private List<Opretermenu> opretermenus;
    /**
     * Logo URL built during the most recent bind, shared by all rows of this adapter.
     */
    String picurl;
    public static String modevalue;
    /**
     * Static, so it is shared by every adapter instance and replaced on every card tap.
     */
    public static Bitmap bitmap ;

    public OperatorAdapter(Operators operators, List<Opretermenu> opretermenus) {
        this.activity = operators;
        this.opretermenus = opretermenus;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.operator_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        final Opretermenu opdata = opretermenus.get(position);
        String image = String.valueOf(opdata.getImage());
        holder.itemname.setText(opdata.getName());
        if (image != null) {
            // Every tilde is removed from the image path and the result is appended to a fixed
            // host, so a path such as ~/img/a.png becomes the host followed by /img/a.png.
            picurl = "http://recharge.example" + image.replace("~", "");
            Glide.with(activity).load(picurl).into(holder.itemimg);
        } else {
            Glide.with(activity).load(picurl).into(holder.itemimg);
        }
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The snapshot comes from the view's drawing cache, which holds what the ImageView
                // is showing at that moment; the logo is not downloaded again.
                holder.itemimg.buildDrawingCache();
                bitmap  = holder.itemimg.getDrawingCache();
                Pair[] pairs = new Pair[1];
                // For the shared-element animation to link the two views, the receiving activity
                // must give its view the same transition name, trans.
                pairs[0] = new Pair(holder.itemimg, "trans");

                // Screens that need the chosen operator read it from these static fields, so they
                // must be set before startActivity; each later tap overwrites them.
                Prepaid_Recharges.opretorcode = opdata.getId();
                BrowserFrag.opretorcode = opdata.getId();
                BrowserOffer_frgmnet.opretorcode = opdata.getId();
                SelectTopup.opretorcode = opdata.getId();
                SelectthreeGFourG.opretorcode = opdata.getId();
                SelectRateCutter.opretorcode =opdata.getId();
                RofferActivity.opretorcode = opdata.getId();
                SelectSms.opretorcode = opdata.getId();
                SelectRomaing.opretorcode = opdata.getId();
                SelectCombo.opretorcode = opdata.getId();
                SelectFRC.opretorcode = opdata.getId();
                DthActivity.opretorcode = opdata.getId();
                Intent intent = new Intent(activity, Prepaid_Recharges.class);
                intent.putExtra("title", holder.itemname.getText());
                intent.putExtra("bitmap", bitmap);


                // Scene transitions need API 21; older devices start the same intent without the
                // animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) activity, pairs);
                    activity.startActivity(intent, options.toBundle());
                } else {
                    activity.startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return opretermenus.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView itemname;
        ImageView itemimg;
        CardView cardView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            itemimg = itemView.findViewById(R.id.operator_img);
            itemname = itemView.findViewById(R.id.operator_name);
            cardView = itemView.findViewById(R.id.operator_card);
        }
    }
}
