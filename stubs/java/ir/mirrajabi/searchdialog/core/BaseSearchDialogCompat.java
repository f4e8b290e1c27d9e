// Stand-in for ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat (not served by any registry here);
// holds only the members the app calls.
package ir.mirrajabi.searchdialog.core;

import android.app.Dialog;
import android.content.Context;

/** The dialog type a SearchResultListener is handed. */
public abstract class BaseSearchDialogCompat extends Dialog {
    protected BaseSearchDialogCompat(Context context) {
        super(context);
    }
}
