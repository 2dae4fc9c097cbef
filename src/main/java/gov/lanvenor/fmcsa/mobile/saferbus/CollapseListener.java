/*
 * Hides the search activity's keyboard each time any expandable list group collapses; the
 * collapsed group's position is not used.
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

import android.widget.ExpandableListView;

class CollapseListener implements ExpandableListView.OnGroupCollapseListener {
    final SearchActivity activity;

    CollapseListener(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    public void onGroupCollapse(int i) {
        activity.hideKeyboard();
    }
}
