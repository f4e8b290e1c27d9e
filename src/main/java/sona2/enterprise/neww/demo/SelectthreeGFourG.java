/*
 * Shows a list of plans passed in through the fragment arguments. When the adapter reports a
 * chosen price, the fragment hands that price, the static mobile number and the operator code to
 * Prepaid_Recharges, then finishes the host activity. Callers must set mobilenumber and
 * opretorcode and put the list under the "gg" key before the fragment's view is created.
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
import sona2.enterprise.neww.demo.pojo._3G4G;

public class SelectthreeGFourG extends Fragment {
    RecyclerView recyclerView;
    PlansAdapter plansAdapter;

    /**
     * These are static, so they are shared by every instance of this fragment. They are read only
     * when a price is picked, so values set after onCreateView still reach the next screen.
     */
    public static String mobilenumber="";
    public static String opretorcode="";
    ArrayList<_3G4G> plans3g4g;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.fragment_selectthree_gfour_g, container, false);
        recyclerView =(RecyclerView)v.findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // PlansAdapter calls this price callback. The Prepaid_Recharges static fields are written
        // before startActivity, so they already hold the values when the new activity starts.
        RofferInterface rofferInterface = new RofferInterface() {
            @Override
            public void price(String price) {
                Intent intent = new Intent(getActivity(),Prepaid_Recharges.class);
                Prepaid_Recharges.mobiledata = mobilenumber;
                Prepaid_Recharges.opretorcode = opretorcode;
                Prepaid_Recharges.ammount=String.valueOf(price);
                startActivity(intent);
                getActivity().finish();
            }
        };
        final ProgressDialog dialog=new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Bundle bundle=this.getArguments();
        // The fragment must be created with arguments that hold an ArrayList of _3G4G under "gg".
        // The cast is unchecked.
        plans3g4g=(ArrayList<_3G4G>) bundle.getSerializable("gg");

        // Apart from the context, only the price callback and the plan list are non-null among the
        // adapter's arguments.
        plansAdapter = new PlansAdapter(getActivity(),null,rofferInterface,null,null,plans3g4g,null,null,null,null,null);
        plansAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(plansAdapter);
        dialog.dismiss();
        return v;
    }

}
