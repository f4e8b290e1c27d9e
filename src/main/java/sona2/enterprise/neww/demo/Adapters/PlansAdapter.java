/*
 * Shows recharge plan offers in a RecyclerView, drawn from whichever one of nine offer lists the
 * caller supplied. onBindViewHolder and getItemCount both walk the lists in the same fixed order
 * and use the first one that is not null, so any later list is ignored while an earlier one is
 * set. Each row shows a description, a rupee price and, except for RDATum offers, a validity line.
 * Tapping the price passes that offer's price string to RofferInterface.price.
 */
package sona2.enterprise.neww.demo.Adapters;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import sona2.enterprise.neww.demo.R;
import sona2.enterprise.neww.demo.RofferInterface;
import sona2.enterprise.neww.demo.pojo.COMBO;
import sona2.enterprise.neww.demo.pojo.FRC;
import sona2.enterprise.neww.demo.pojo.FULLTT;
import sona2.enterprise.neww.demo.pojo.RATECUTTER;
import sona2.enterprise.neww.demo.pojo.RDATum;
import sona2.enterprise.neww.demo.pojo.Romaing;
import sona2.enterprise.neww.demo.pojo.SM;
import sona2.enterprise.neww.demo.pojo.TOPUP;
import sona2.enterprise.neww.demo.pojo._3G4G;

public class PlansAdapter extends RecyclerView.Adapter<PlansAdapter.MyViewHolder> {
  FragmentActivity activity;
  /**
   * Highest-priority source: while it is non-null, the eight lists below are ignored even if it is
   * empty. For example, if list is an empty ArrayList and topups holds 10 plans, getItemCount
   * returns 0 and no topup is shown.
   */
  ArrayList<RDATum> list;
  /**
   * Receives the price of the offer whose price text is tapped; it is only called from the click
   * listeners, so it must be non-null by the time a tap happens.
   */
  RofferInterface rofferInterface;
  ArrayList<FULLTT> fulltts;
  ArrayList<TOPUP> topups;
  ArrayList<_3G4G> plans3g4g;
  ArrayList<RATECUTTER> ratecutters;
  ArrayList<SM> sms;
  ArrayList<Romaing> romaings;
  ArrayList<COMBO> combos;
  ArrayList<FRC> frcs;

  /**
   * Stores the given list references as they are, without copying; any list argument may be null,
   * and the first non-null one in parameter order after rofferInterface becomes the data source.
   */
  public PlansAdapter(FragmentActivity activity, ArrayList<RDATum> rData, RofferInterface rofferInterface,
                      ArrayList<FULLTT> fullttArrayList , ArrayList<TOPUP> topupArrayList , ArrayList<_3G4G> _3g4GArrayList,
                      ArrayList<RATECUTTER> ratecutterArrayList , ArrayList<SM> smArrayList , ArrayList<Romaing> romaingArrayList , ArrayList<COMBO> comboArrayList
                      , ArrayList<FRC> frcArrayList
  ){
       this.activity = activity;
       this.list=rData;
       this.rofferInterface=rofferInterface;
       this.fulltts = fullttArrayList;
       this.topups = topupArrayList;
       this.plans3g4g = _3g4GArrayList;
       this.ratecutters = ratecutterArrayList;
       this.sms = smArrayList;
       this.romaings = romaingArrayList;
       this.combos = comboArrayList;
       this.frcs = frcArrayList;
  }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
      // All nine kinds share the rofferlayout row, so the holder finds the same three views for
      // every kind.
      View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.rofferlayout, viewGroup, false);
        return new MyViewHolder(view);

    }



    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {

      // The branch is chosen by which list is non-null, not by the row, so every row of one
      // adapter takes the same branch; getItemCount must keep this order, or i could index a list
      // other than the one that was counted.
      if(list!=null){
          // RDATum offers carry no validity text here, so the field is hidden; the other branches
          // never change its visibility and leave it as the layout sets it.
          myViewHolder.validity.setVisibility(View.GONE);
          final RDATum rdaTum = list.get(i);
          myViewHolder.decription.setText(rdaTum.getOfrtext());
          // The price is shown with a rupee sign, e.g. a price of "199" reads "₹199", while the
          // raw value without the sign goes to the callback.
          myViewHolder.value.setText("₹"+rdaTum.getPrice());

          // Only the price view is clickable, and tapping the description does nothing; rdaTum is
          // final so the listener keeps this row's offer.
          myViewHolder.value.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  rofferInterface.price(rdaTum.getPrice());

              }
          });

      }

      else
      if(fulltts!=null) {

          // FULLTT offers are used only when list is null; validity gets a caption, e.g. "28 days"
          // becomes "Validity : 28 days".
          final FULLTT fulltt = fulltts.get(i);

         myViewHolder.decription.setText(fulltt.getDesc());
         myViewHolder.value.setText("₹"+fulltt.getRs());
         myViewHolder.validity.setText("Validity : " + fulltt.getValidity() );
         myViewHolder.value.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
               rofferInterface.price(fulltt.getRs());
              }
          });
      }

      else
          if(topups!=null) {

              // Topups are used only when list and fulltts are both null; binding matches the
              // FULLTT branch field for field.
              final TOPUP topup = topups.get(i);

              myViewHolder.decription.setText(topup.getDesc());
              myViewHolder.value.setText("₹"+topup.getRs());
              myViewHolder.validity.setText("Validity : " + topup.getValidity() );
              myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                      rofferInterface.price(topup.getRs());

                  }
              });
          }
      else
              if(plans3g4g!=null) {

                  // _3G4G plans are used only when list, fulltts and topups are all null.
                  final _3G4G g4G = plans3g4g.get(i);

                 myViewHolder.decription.setText(g4G.getDesc());
                 myViewHolder.value.setText("₹"+g4G.getRs());
                 myViewHolder.validity.setText("Validity : " +g4G.getValidity());
                 myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {

                          rofferInterface.price(g4G.getRs());

                      }
                  });
              }

          else
              if(ratecutters!=null) {

                  // Rate cutter offers are reached only after four earlier lists are null; the
                  // callback gets getRs() exactly as returned.
                  final RATECUTTER ratecutter = ratecutters.get(i);

                  myViewHolder.decription.setText(ratecutter.getDesc());
                  myViewHolder.value.setText("₹"+ratecutter.getRs());
                  myViewHolder.validity.setText("Validity : " +ratecutter.getValidity() );
                  myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {

                          rofferInterface.price(ratecutter.getRs());

                      }
                  });
              }

          else
                  if(sms!=null) {

                      // SMS offers come sixth in the order and bind the same three fields as the
                      // other category branches.
                      final SM sm = sms.get(i);

                     myViewHolder.decription.setText(sm.getDesc());
                     myViewHolder.value.setText("₹"+sm.getRs());
                     myViewHolder.validity.setText("Validity : " + sm.getValidity() );
                     myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View view) {
                              rofferInterface.price(sm.getRs());

                          }
                      });
                  }

          else
                      if(romaings!=null) {

                          // Roaming offers are used only when all six lists before them are null.
                          final Romaing romaing = romaings.get(i);

                          myViewHolder.decription.setText(romaing.getDesc());
                          myViewHolder.value.setText("₹"+romaing.getRs());
                          myViewHolder.validity.setText("Validity : " + romaing.getValidity() );
                          myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                              @Override
                              public void onClick(View view) {
                                rofferInterface.price(romaing.getRs());

                              }
                          });
                      }

          else
                          if(combos!=null) {

                              // Combo offers come eighth; a non-null combos list still loses to
                              // any earlier non-null list.
                              final COMBO combo = combos.get(i);

                              myViewHolder.decription.setText(combo.getDesc());
                              myViewHolder.value.setText("₹"+combo.getRs());
                              myViewHolder.validity.setText("Validity : " + combo.getValidity() );
                              myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                                  @Override
                                  public void onClick(View view) {
                                      rofferInterface.price(combo.getRs());

                                  }
                              });
                          }

          else
              if(frcs!=null) {

                  // FRC is the last source; if every list is null, nothing in this method runs,
                  // and getItemCount then returns 0, so onBindViewHolder is not called at all.
                  final FRC frc = frcs.get(i);

                 myViewHolder.decription.setText(frc.getDesc());
                 myViewHolder.value.setText("₹"+frc.getRs());
                 myViewHolder.validity.setText("Validity : " + frc.getValidity() );
                 myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                          rofferInterface.price(frc.getRs());

                      }
                  });
              }
      }

    @Override
    public int getItemCount() {

        // Uses the same first-non-null order as onBindViewHolder: the size returned here bounds
        // the i values passed there, which index the same list.
        if(list!=null) {
            return list.size();
        }
        else
            if(fulltts!=null) {

        return fulltts.size();
    }

            else
                if(topups!=null) {

                    return topups.size();
                }

                else
                    if(plans3g4g!=null) {

                        return plans3g4g.size();
                    }

                else
                    if(ratecutters!=null) {

                        return ratecutters.size();
                    }

                else
                    if(sms!=null) {

                        return sms.size();
                    }
                else
                    if(romaings!=null) {

                        return romaings.size();
                    }

                else
                    if(combos!=null) {

                        return combos.size();
                    }
                else
                    if(frcs!=null) {

                        return frcs.size();
                    }

        // Zero when all nine lists are null, so an adapter built with no data shows no rows.
        return 0;
    }

    /**
     * One row's three views: description, price (the only clickable one) and validity.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
      public TextView decription,value,validity;

      public MyViewHolder(@NonNull View itemView) {
          super(itemView);
          decription=itemView.findViewById(R.id.offtxt);
          value=itemView.findViewById(R.id.price);
          validity=itemView.findViewById(R.id.validate);
      }
  }

}
