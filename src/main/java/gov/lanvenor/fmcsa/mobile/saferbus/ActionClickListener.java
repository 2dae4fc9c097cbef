package gov.lanvenor.fmcsa.mobile.saferbus;

import android.view.View;

class ActionClickListener
    implements android.view.View.OnClickListener {
    final SearchActivity activity;

    ActionClickListener(SearchActivity searchactivity) {
        activity = searchactivity;
    }

    /**
     * Opens the vehicle type choice dialog.
     */
    public void onClick(View view) {
        activity.showVehicleTypeDialog();
    }
}
