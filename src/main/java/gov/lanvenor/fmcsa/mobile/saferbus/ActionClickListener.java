/*
 * Click handler that answers any click on its view by opening the search activity's vehicle-type
 * dialog.
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

import android.view.View;

class ActionClickListener
    implements View.OnClickListener {
    final SearchActivity activity;

    ActionClickListener(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    public void onClick(View view) {
        activity.showVehicleTypeDialog();
    }
}
