/*
 * Handles expanding a group in the result list. It collapses the group the activity last recorded
 * as expanded, stores the new index and hides the keyboard. It then posts a selection task and a
 * scroll task that read that index.
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

import android.os.Handler;
import android.widget.ExpandableListView;

class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
	final SearchActivity searchActivity;
	private final ExpandableListView listView;
	private final Handler handler;

	GroupExpandListener(SearchActivity searchActivity, ExpandableListView listView, Handler handler) {
		this.searchActivity = searchActivity;
		this.listView = listView;
		this.handler = handler;
	}

	@Override
	public void onGroupExpand(int position) {
	           if (position != searchActivity.expandedGroup)
	               listView.collapseGroup(searchActivity.expandedGroup);
	           searchActivity.expandedGroup = position;
	           searchActivity.hideKeyboard();
	           
	           // The selection runs at 100 ms, before the smooth scroll at 300 ms. Both runnables
	           // read expandedGroup when they run, not when they are posted.
	           handler.postDelayed(new SelectGroupRunnable(this, listView), 100);
	           handler.postDelayed(new SmoothScrollRunnable(this, listView), 300);
	           
	}
	
}
