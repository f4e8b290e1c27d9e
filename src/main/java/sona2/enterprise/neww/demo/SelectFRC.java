/*
 * Shows the FRC plans handed in the fragment's arguments under "frcs", using PlansAdapter, and
 * makes no network call. When a plan's price is picked, the static mobilenumber and opretorcode
 * plus that price are written into Prepaid_Recharges' static fields, that screen is started, and
 * the host activity finishes. Callers must set the arguments before the view is created and the
 * static fields before a plan is picked.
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
import sona2.enterprise.neww.demo.pojo.FRC;

public class SelectFRC extends Fragment {

    ArrayList<FRC> frcs;
    PlansAdapter plansAdapter;
    RecyclerView recyclerView;

    /**
     * Static, so every instance shares them. They are read at pick time, not when the view is
     * built.
     */
    public static String mobilenumber = "", opretorcode = "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_select_frc, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The static fields are set before startActivity, so Prepaid_Recharges has them on start.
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


        // Opened and closed in the same synchronous pass, since the list comes from arguments
        // rather than the network.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // Expects a serializable ArrayList of FRC under "frcs"; the unchecked cast trusts that.
        frcs = (ArrayList<FRC>) getArguments().getSerializable("frcs");
        // FRC plans take the eleventh and last argument, and every other list slot is null.
        plansAdapter = new PlansAdapter(getActivity(),null,rofferInterface,null,null,null,null,null,null,null,frcs);
        plansAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(plansAdapter);
        dialog.dismiss();
        return view;
    }
}
