/*
 * Delayed task that smoothly scrolls the list to the group index the activity holds when it runs,
 * then invalidates the list so it redraws.
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

import android.widget.ExpandableListView;

class SmoothScrollRunnable implements Runnable {
	final GroupExpandListener expandListener;
	private final ExpandableListView listView;
	
	SmoothScrollRunnable(GroupExpandListener expandListener, ExpandableListView listView) {
		this.expandListener = expandListener;
		this.listView = listView;
	}

	@Override
	public void run() {
		listView.smoothScrollToPosition(expandListener.searchActivity.expandedGroup);
		    listView.invalidate();
	}
	
}
