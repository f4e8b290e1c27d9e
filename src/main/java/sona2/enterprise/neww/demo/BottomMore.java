/*
 * Builds a three-column menu grid whose entries depend on the user's role, read from the
 * "usertype" preferences under the key "user". The roles Distributor and Master, in exactly those
 * spellings or all lower case, get the full fifteen-entry list. Any other value, including a
 * missing one read as "", gets the nine-entry list. Both lists go to BottomRechargeAdapter, which
 * acts on a tap by the entry's label.
 */
package sona2.enterprise.neww.demo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A simple {@link Fragment} subclass.
 */
public class BottomMore extends Fragment {
RecyclerView recyclerView;
    /**
     * This array is parallel to item_Img: the label at index i goes with the icon at index i. The
     * adapter dispatches clicks by these exact strings, so renaming one here needs the same change
     * there.
     */
    String item_name[] = {"Add Package","Add User","Users List","Credit","Debit","Bank Details","Payment Request","Payment Status","User Payment Request","Commission","Recharge Report","Transaction Report","Money Transfer Report","Complaint Report","Logout"};
    int item_Img[] = { R.drawable.ic_add,R.drawable.ic_add_user,R.drawable.ic_networking,R.drawable.ic_credit_card,R.drawable.ic_debit
            ,R.drawable.ic_bankdetatils,R.drawable.ic_payrequest_online,R.drawable.ic_payment_status,R.drawable.ic_user_request,R.drawable.ic_growth
            ,R.drawable.ic_rechargereport,R.drawable.ic_transaction,R.drawable.ic_money_transfer,R.drawable.ic_complaint,R.drawable.ic_logout};

    // If Role will be user
    String[] item_name1 = { "Payment Request","Payment Status","User Payment Request","Commission","Recharge Report","Transaction Report","Money Transfer Report","Complaint Report","Logout"};
    /**
     * The same parallel rule holds for the nine-entry list, which is the full list without its
     * first six entries.
     */
    int[] item_Img1 =    {     R.drawable.ic_payrequest_online,R.drawable.ic_payment_status,R.drawable.ic_user_request,R.drawable.ic_growth
            ,R.drawable.ic_rechargereport,R.drawable.ic_transaction,R.drawable.ic_money_transfer,R.drawable.ic_complaint,R.drawable.ic_logout};


    /**
     * Fragments need a public no-argument constructor so that the system can recreate them.
     */
    public BottomMore() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_bottom_more, container, false);
        recyclerView = view.findViewById(R.id.recycle);
        SharedPreferences pref = getActivity().getSharedPreferences("usertype", Context.MODE_PRIVATE);
        String type = pref.getString("user", "");
        // "DISTRIBUTOR" or any other casing falls through to the shorter list.
        if (type.equals("Distributor")||type.equals("distributor")||
                type.equals("Master")||type.equals("master")){
            recycleMethode(recyclerView,item_name,item_Img);
        }
        else {
            recycleMethode1(recyclerView,item_name1,item_Img1);
        }
        return view;
    }

    /**
     * Both setup methods configure the grid identically. The adapter takes its item count from the
     * name array, so each icon array must be at least as long.
     */
    private void recycleMethode(RecyclerView recyclerView, String[] nameItem1, int[] imgItem1) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(new BottomRechargeAdapter(getActivity(), imgItem1, nameItem1));
    }
    private void recycleMethode1(RecyclerView recyclerView, String[] nameItem1, int[] imgItem1) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView .setAdapter(new BottomRechargeAdapter(getActivity(), imgItem1, nameItem1));
    }

}
