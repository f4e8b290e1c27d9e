/*
 * Lists the FULLTT plans passed in the fragment arguments. When the adapter reports a chosen
 * price, it opens Prepaid_Recharges with that amount and closes the host activity. The mobile
 * number and operator code come from the static fields, so they must be set before a plan is
 * picked.
 */
package sona2.enterprise.neww.demo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import sona2.enterprise.neww.demo.Adapters.PlansAdapter;
import sona2.enterprise.neww.demo.pojo.FULLTT;

public class BrowserOffer_frgmnet extends Fragment implements RofferInterface {
    /**
     * Read only at the moment a plan is picked, not when the fragment is created.
     */
    public static String mobilenumber="",opretorcode="";

    PlansAdapter plansAdapter;
    RecyclerView recyclerView;
    ArrayList<FULLTT> fulltts;

    public BrowserOffer_frgmnet() {
        // Required empty public constructor
    }
    public void price(String price)
    {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_browser_offer_frgmnet, container, false);
        recyclerView=(RecyclerView)view.findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter calls this anonymous listener, not the fragment's own empty price method.
        RofferInterface rofferInterface= new RofferInterface() {
            @Override
            public void price(String price) {
                Intent intent=new Intent(getActivity(),Prepaid_Recharges.class);
                // The values go into Prepaid_Recharges' static fields before the activity starts,
                // so that screen reads them from there rather than from Intent extras.
                Prepaid_Recharges.mobiledata=mobilenumber;
                Prepaid_Recharges.opretorcode=opretorcode;
                Prepaid_Recharges.ammount=String.valueOf(price);
                startActivity(intent);
                getActivity().finish();

            }
        };
        // Key written by BrowserFrag.setupViewPager; the cast expects an ArrayList of FULLTT under
        // it.
        fulltts=(ArrayList<FULLTT>) getArguments().getSerializable("fulltts");
        // Only the FULLTT list is given; every other list slot is null.
        plansAdapter =new PlansAdapter(getActivity(),null,rofferInterface,fulltts,null,null,null,null,null,null,null);
        plansAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(plansAdapter);
        return view;
    }
}
