package gov.lanvenor.fmcsa.mobile.saferbus;

import android.content.DialogInterface;

class ClearClickListener
    implements android.content.DialogInterface.OnClickListener {
    final SearchActivity activity;
    ClearClickListener(SearchActivity searchactivity) {
        activity = searchactivity;
    }

    /**
     * Clears the search text, then rebuilds the list with the regular adapter.
     */
    public void onClick(DialogInterface dialoginterface, int i) {
        activity.searchText = "";
        activity.setupRegularListAdapter();
    }
}
