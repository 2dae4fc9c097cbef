package gov.lanvenor.fmcsa.mobile.saferbus;

import android.widget.ExpandableListView;

/**
 * Scrolls smoothly to the group stored as expanded when it runs, then redraws the list.
 */
class SmoothScrollRunnable implements Runnable {
	final GroupExpandListener searchActivity;
	private final ExpandableListView listView;
	
	SmoothScrollRunnable(GroupExpandListener searchActivity, ExpandableListView listView) {
		this.searchActivity = searchActivity;
		this.listView = listView;
	}

	@Override
	public void run() {
		listView.smoothScrollToPosition(searchActivity.searchActivity.expandedGroup);
		    listView.invalidate();
	}
	
}
