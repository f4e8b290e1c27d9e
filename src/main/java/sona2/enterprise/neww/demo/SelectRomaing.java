/*
 * Shows the roaming plans handed in the fragment's arguments under "romaings", using PlansAdapter,
 * and makes no network call. When a plan's price is picked, the static mobilenumber and
 * opretorcode plus that price are written into Prepaid_Recharges' static fields, that screen is
 * started, and the host activity finishes. Callers must set the arguments before the view is
 * created and the static fields before a plan is picked.
 */
package sona2.enterprise.neww.demo;

import android.app.ProgressDialog;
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
import sona2.enterprise.neww.demo.pojo.Romaing;

public class SelectRomaing extends Fragment {
    ArrayList<Romaing> romaings;
    PlansAdapter plansAdapter;
    RecyclerView recyclerView;

    /**
     * Static and shared by all instances. They are read only when a price is picked, so they must
     * be set by then.
     */
    public static String mobilenumber = "", opretorcode = "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_select_romaing, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The static fields are written before startActivity, so Prepaid_Recharges finds them set
        // when it starts.
        RofferInterface rofferInterface= new RofferInterface() {
            @Override
            public void price(final String price) {
                final Intent intent = new Intent(getActivity(), Prepaid_Recharges.class);
                Prepaid_Recharges.mobiledata  = mobilenumber;
                Prepaid_Recharges.opretorcode = opretorcode;
                Prepaid_Recharges.ammount     = String.valueOf(price);
                startActivity(intent);
                getActivity().finish();
            }
        };


        // Opened and closed in the same synchronous pass, since the list comes from arguments and
        // not the network.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // Expects a serializable ArrayList of Romaing under "romaings"; the unchecked cast trusts
        // that type.
        romaings = (ArrayList<Romaing>) getArguments().getSerializable("romaings");
        // The romaings list goes in the ninth argument, and every other list slot is null.
        plansAdapter = new PlansAdapter(getActivity(),null,rofferInterface,null,null,null,null,null,romaings,null,null);
        plansAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(plansAdapter);
        dialog.dismiss();
        return view;
    }
}
