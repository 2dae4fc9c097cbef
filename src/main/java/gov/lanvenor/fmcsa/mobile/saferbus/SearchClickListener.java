/*
 * Click handler that passes the clicked view on to the search activity's searchCarriers method.
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchClickListener(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    public void onClick(View view) {
        activity.searchCarriers(view);
    }
}
