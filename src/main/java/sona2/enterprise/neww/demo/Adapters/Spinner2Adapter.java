/*
 * Supplies user rows to a spinner-style AdapterView, each row showing a user's id and current
 * balance in R.layout.spinner_rows. getCount reports the list's size and getView builds the row
 * for a position. getItem returns null and getItemId returns 0 for every position, so a selection
 * has to be resolved through the list and the chosen index.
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
import sona2.enterprise.neww.demo.model.Userlistmenu;

public class Spinner2Adapter extends BaseAdapter {
    Context context;
    LayoutInflater inflter;
    private ArrayList<Userlistmenu> userlistmenus;

    public Spinner2Adapter(Context context, ArrayList<Userlistmenu> userlistmenus) {
        this.context = context;
        this.userlistmenus = userlistmenus;
        inflter = (LayoutInflater.from(context));
    }

    @Override
    public int getCount() {
        return userlistmenus.size();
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
        final Userlistmenu temp = userlistmenus.get(i);
        TextView userIdText = (TextView) view.findViewById(R.id.textView);
        // In this layout R.id.id shows the balance and R.id.textView shows the user id.
        TextView balanceText = (TextView) view.findViewById(R.id.id);
        balanceText.setText(temp.getCurrentbalnce());
        userIdText.setText(temp.getId());
        return view;
    }
}
