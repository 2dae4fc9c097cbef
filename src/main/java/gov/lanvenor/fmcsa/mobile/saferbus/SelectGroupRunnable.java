/*
 * Delayed task that moves the list selection to the group index the activity holds when the task
 * runs, not when it was posted.
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

import android.widget.ExpandableListView;

class SelectGroupRunnable implements Runnable {
	final GroupExpandListener expandListener;
	private final ExpandableListView listView;
	
	SelectGroupRunnable(GroupExpandListener expandListener, ExpandableListView listView) {
		this.expandListener = expandListener;
		this.listView = listView;
	}

	@Override
	public void run() {
		listView.setSelection(expandListener.searchActivity.expandedGroup);
	}
	
}
