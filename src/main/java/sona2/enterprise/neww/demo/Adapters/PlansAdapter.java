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

/**
 * Shows a single kind of plan list. The first non-null list, checked in constructor order, decides
 * the rows; any lists after it are ignored.
 */
public class PlansAdapter extends RecyclerView.Adapter<PlansAdapter.MyViewHolder> {
  FragmentActivity roffer;
  ArrayList<RDATum> list;
  RofferInterface rofferInterface;
  ArrayList<FULLTT> transactionList0;
  ArrayList<TOPUP> transactionList1;
  ArrayList<_3G4G> transactionList2;
  ArrayList<RATECUTTER> transactionList3;
  ArrayList<SM> transactionList4;
  ArrayList<Romaing> transactionList5;
  ArrayList<COMBO> transactionList6;
  ArrayList<FRC> transactionList7;

  /**
   * Callers pass null for each list they are not showing, because a non-null list earlier in the
   * order hides all the ones after it.
   */
  public PlansAdapter(FragmentActivity activity, ArrayList<RDATum> rData, RofferInterface rofferInterface,
                      ArrayList<FULLTT> fullttArrayList , ArrayList<TOPUP> topupArrayList , ArrayList<_3G4G> _3g4GArrayList,
                      ArrayList<RATECUTTER> ratecutterArrayList , ArrayList<SM> smArrayList , ArrayList<Romaing> romaingArrayList , ArrayList<COMBO> comboArrayList
                      , ArrayList<FRC> frcArrayList
  ){
       this.roffer = activity;
       this.list=rData;
       this.rofferInterface=rofferInterface;
       this.transactionList0 = fullttArrayList;
       this.transactionList1 = topupArrayList;
       this.transactionList2 = _3g4GArrayList;
       this.transactionList3 = ratecutterArrayList;
       this.transactionList4 = smArrayList;
       this.transactionList5 = romaingArrayList;
       this.transactionList6 = comboArrayList;
       this.transactionList7 = frcArrayList;
  }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
      View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.rofferlayout, viewGroup, false);
        return new MyViewHolder(view);

    }



    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {

      // This chain of checks must stay in the same order as the one in getItemCount, or the row
      // count and the rows bound will come from different lists.
      if(list!=null){
          // Rows from the RDATum list have no validity, so the field is hidden. The other branches
          // never make it visible again, which is fine only while one adapter shows one kind of
          // list.
          myViewHolder.validity.setVisibility(View.GONE);
          final RDATum rdaTum = list.get(i);
          myViewHolder.decription.setText(rdaTum.getOfrtext());
          myViewHolder.value.setText("₹"+rdaTum.getPrice());

          myViewHolder.value.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  // Tapping the price passes that plan's price to the callback; the row's other
                  // text is not passed.
                  rofferInterface.price(rdaTum.getPrice());

              }
          });

      }

      else
      if(transactionList0!=null) {

          final FULLTT fulltt = transactionList0.get(i);

         myViewHolder.decription.setText(fulltt.getDesc());
         myViewHolder.value.setText("₹"+fulltt.getRs());
         // Example: validity "28 days" is shown as "Validity : 28 days".
         myViewHolder.validity.setText("Validity : " + fulltt.getValidity() );
         myViewHolder.value.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
               rofferInterface.price(fulltt.getRs());
              }
          });
      }

      else
          if(transactionList1!=null) {

              final TOPUP topup = transactionList1.get(i);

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
              if(transactionList2!=null) {

                  final _3G4G g4G = transactionList2.get(i);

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
              if(transactionList3!=null) {

                  final RATECUTTER ratecutter = transactionList3.get(i);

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
                  if(transactionList4!=null) {

                      final SM sm = transactionList4.get(i);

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
                      if(transactionList5!=null) {

                          final Romaing romaing = transactionList5.get(i);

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
                          if(transactionList6!=null) {

                              final COMBO combo = transactionList6.get(i);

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
              if(transactionList7!=null) {

                  final FRC frc = transactionList7.get(i);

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

        // A non-null list gives its size even when it is empty, so a later non-null list is never
        // shown.
        if(list!=null) {
            return list.size();
        }
        else
            if(transactionList0!=null) {

        return transactionList0.size();
    }

            else
                if(transactionList1!=null) {

                    return transactionList1.size();
                }

                else
                    if(transactionList2!=null) {

                        return transactionList2.size();
                    }

                else
                    if(transactionList3!=null) {

                        return transactionList3.size();
                    }

                else
                    if(transactionList4!=null) {

                        return transactionList4.size();
                    }
                else
                    if(transactionList5!=null) {

                        return transactionList5.size();
                    }

                else
                    if(transactionList6!=null) {

                        return transactionList6.size();
                    }
                else
                    if(transactionList7!=null) {

                        return transactionList7.size();
                    }

        // When every list is null the adapter shows no rows.
        return 0;
    }

    /**
     * Holds the description, price and validity views of one plan row.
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
