/*
 * Dialog button handler that sets the search activity's searchText to "OK" and rebuilds its list
 * with the regular adapter, whichever button was pressed.
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

import android.content.DialogInterface;

class ConfirmClickListener
    implements DialogInterface.OnClickListener {

    final SearchActivity activity;
    ConfirmClickListener(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    public void onClick(DialogInterface dialog, int whatButton) {
        activity.searchText = "OK";
        activity.setupRegularListAdapter();
    }
}
