/*
 * Dialog button handler whose click does nothing; the activity passed to the constructor is stored
 * but never read here.
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

import android.content.DialogInterface;

class NoOpDialogListener
    implements DialogInterface.OnClickListener {
    final SearchActivity activity;

    NoOpDialogListener(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    public void onClick(DialogInterface dialog, int whatButton) {
    }
}
