// Stand-in for ir.mirrajabi.searchdialog.core.SearchResultListener (not served by any registry here);
// holds only the members the app calls.
package ir.mirrajabi.searchdialog.core;

public interface SearchResultListener<T> {
    /** position is the item's index in the list the dialog was given. */
    void onSelected(BaseSearchDialogCompat dialog, T item, int position);
}
