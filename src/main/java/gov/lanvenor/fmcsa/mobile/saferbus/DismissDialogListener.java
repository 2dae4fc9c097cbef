package gov.lanvenor.fmcsa.mobile.saferbus;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener
    implements android.view.View.OnClickListener {
    final SearchActivity activity;
    private final Dialog dialog;

    DismissDialogListener(SearchActivity searchactivity, Dialog dialog1) {
        activity = searchactivity;
        dialog = dialog1;
    }

    /**
     * Closes only the dialog given in the constructor; the activity is kept but not used.
     */
    public void onClick(View view) {
        dialog.dismiss();
    }
}
