package gov.lanvenor.fmcsa.mobile.saferbus;

import android.content.DialogInterface;

class NoOpDialogListener
    implements android.content.DialogInterface.OnClickListener {
    final SearchActivity activity;

    NoOpDialogListener(SearchActivity searchactivity) {
        activity = searchactivity;
    }

    /**
     * Does nothing on purpose, so the dialog button only closes the dialog.
     */
    public void onClick(DialogInterface dialoginterface, int i) {
    }
}
