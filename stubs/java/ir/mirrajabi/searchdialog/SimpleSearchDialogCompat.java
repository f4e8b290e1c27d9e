// Stand-in for ir.mirrajabi.searchdialog.SimpleSearchDialogCompat (not served by any registry here);
// holds only the members the app calls.
package ir.mirrajabi.searchdialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.SearchResultListener;
import ir.mirrajabi.searchdialog.core.Searchable;

/** A search field over a list of the items' titles; typing filters the list, a tap reports the item. */
public class SimpleSearchDialogCompat<T> extends BaseSearchDialogCompat {
    private final List<T> items;
    private final List<Integer> shown = new ArrayList<>();
    private final ArrayAdapter<String> adapter;

    public SimpleSearchDialogCompat(Context context, String title, String searchHint, String searchText,
                                    ArrayList<T> items, final SearchResultListener<T> listener) {
        super(context);
        this.items = new ArrayList<>(items);
        setTitle(title);
        EditText search = new EditText(context);
        search.setHint(searchHint);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(search);
        root.addView(list);
        setContentView(root);
        search.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int index = shown.get(position);
                listener.onSelected(SimpleSearchDialogCompat.this, SimpleSearchDialogCompat.this.items.get(index), index);
            }
        });
        filter("");
        if (searchText != null) search.setText(searchText);
    }

    private void filter(String query) {
        String q = query.toLowerCase(Locale.ROOT);
        shown.clear();
        adapter.clear();
        for (int i = 0; i < items.size(); i++) {
            String title = title(items.get(i));
            if (title.toLowerCase(Locale.ROOT).contains(q)) {
                shown.add(i);
                adapter.add(title);
            }
        }
    }

    /**
     * In the library T must be Searchable; this stub takes any item and lists the others by
     * String.valueOf.
     */
    private static String title(Object item) {
        return item instanceof Searchable ? ((Searchable) item).getTitle() : String.valueOf(item);
    }
}
