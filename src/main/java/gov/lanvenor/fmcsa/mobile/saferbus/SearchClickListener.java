package gov.lanvenor.fmcsa.mobile.saferbus;

import android.view.View;

class SearchClickListener implements android.view.View.OnClickListener {
    final SearchActivity activity;

    SearchClickListener(SearchActivity searchactivity) {
        activity = searchactivity;
    }

    /**
     * Starts a carrier search from the search button's click.
     */
    public void onClick(View view) {
        activity.searchCarriers(view);
    }
}
