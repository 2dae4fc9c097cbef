/*
 * View click handler that dismisses the dialog supplied at construction; the stored activity
 * reference is not used when a click arrives.
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener
    implements View.OnClickListener {
    final SearchActivity activity;
    private final Dialog dialog;

    DismissDialogListener(SearchActivity searchActivity, Dialog dialog) {
        activity = searchActivity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
