/*
 * Dialog button handler that clears the search activity's searchText and rebuilds its list with
 * the regular adapter, whichever button was pressed.
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

import android.content.DialogInterface;

class ClearClickListener
    implements DialogInterface.OnClickListener {
    final SearchActivity activity;
    ClearClickListener(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    public void onClick(DialogInterface dialog, int whatButton) {
        activity.searchText = "";
        activity.setupRegularListAdapter();
    }
}
