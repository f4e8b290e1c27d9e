/*
 * Shows two grids of service tiles, one with six bill and recharge categories and one with a
 * single money-transfer tile. Each grid is set up by recMethod as a fixed-size three-column grid
 * whose BottomRechargeAdapter gets the images and names.
 */
package sona2.enterprise.neww.demo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Bottom_Recharge extends Fragment {
    RecyclerView recyclerView,money_Recycler;
    /**
     * nameItem and imgItem are parallel arrays: index i's name goes with index i's image, so both
     * must keep the same length and order.
     */
    String[] nameItem = {"Prepaid", "Postpaid", "DTH", "Electricity","Gas","Landline"};

    int[] imgItem = {R.drawable.ic_prepaid, R.drawable.ic_postpaid ,R.drawable.ic_dishtv, R.drawable.ic_elect,R.drawable.ic_gas_icon,R.drawable.landline};

    /**
     * Parallel arrays for the second grid, with one entry each.
     */
    String[] mon_name = {"IMPS/NEFT"};
    int[] mon_Img = {R.drawable.ic_money_two};

    public Bottom_Recharge() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bottom__recharge, container, false);
        recyclerView = (RecyclerView)view.findViewById(R.id.recycle);
        money_Recycler = (RecyclerView)view.findViewById(R.id.recycle2);

        recMethod(recyclerView,nameItem,imgItem);
        recMethod(money_Recycler,mon_name,mon_Img);
        return view;
    }
    /**
     * Gives the recycler a three-column grid and a new adapter. The adapter takes the images
     * before the names.
     */
    void recMethod(RecyclerView recycler,String[] n_Name,int[] n_Img){
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new GridLayoutManager(getActivity(),3));
        recycler.setItemAnimator(new DefaultItemAnimator());

        BottomRechargeAdapter adapter = new BottomRechargeAdapter(getActivity(),n_Img,n_Name);
        recycler.setAdapter(adapter);
    }
}
