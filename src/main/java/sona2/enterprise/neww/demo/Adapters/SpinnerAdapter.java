/*
 * Supplies bank rows to a spinner-style AdapterView, each row showing a bank's name and id in
 * R.layout.spinner_rows, the same layout Spinner2Adapter uses. getCount reports the list's size
 * and getView builds the row for a position. getItem returns null and getItemId returns 0 for
 * every position, so the selected bank has to be found through the list and the chosen index.
 */
package sona2.enterprise.neww.demo.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import sona2.enterprise.neww.demo.R;
import sona2.enterprise.neww.demo.model.BankDetaleMenu;

public class SpinnerAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflter;
    private ArrayList<BankDetaleMenu> bankDetaleMenus;

    public SpinnerAdapter (Context context, ArrayList<BankDetaleMenu> bankDetaleMenus) {
        this.context = context;
        this.bankDetaleMenus = bankDetaleMenus;
        inflter = (LayoutInflater.from(context));
    }

    @Override
    public int getCount() {
        return bankDetaleMenus.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }



    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on each call with no parent, and the view passed in is not reused.
        view = inflter.inflate(R.layout.spinner_rows, null);
        final BankDetaleMenu temp = bankDetaleMenus.get(i);
        TextView bankNameText = (TextView) view.findViewById(R.id.textView);
        TextView bankIdText = (TextView) view.findViewById(R.id.id);
        // R.id.id gets the bank id and R.id.textView gets the bank name.
        bankIdText.setText(temp.getId());
        bankNameText.setText(temp.getBankname());
        return view;
    }
}
