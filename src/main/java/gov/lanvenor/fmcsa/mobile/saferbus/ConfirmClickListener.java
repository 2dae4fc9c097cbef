package gov.lanvenor.fmcsa.mobile.saferbus;

import android.content.DialogInterface;

class ConfirmClickListener
    implements android.content.DialogInterface.OnClickListener {

    final SearchActivity activity;
    ConfirmClickListener(SearchActivity searchactivity) {
        activity = searchactivity;
    }

    /**
     * Sets the search text to "OK", then rebuilds the list with the regular adapter.
     */
    public void onClick(DialogInterface dialoginterface, int i) {
        activity.searchText = "OK";
        activity.setupRegularListAdapter();
    }
}
