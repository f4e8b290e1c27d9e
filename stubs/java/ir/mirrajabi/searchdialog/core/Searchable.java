// Stand-in for ir.mirrajabi.searchdialog.core.Searchable (not served by any registry here);
// holds only the members the app calls.
package ir.mirrajabi.searchdialog.core;

/** An item the search dialog lists by its title. */
public interface Searchable {
    String getTitle();
}
