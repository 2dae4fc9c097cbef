/*
 * Key listener that starts a carrier search in SearchActivity when Enter is pressed in the
 * attached view.
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

import android.view.KeyEvent;
import android.view.View;

class EnterKeyListener implements View.OnKeyListener {
	final SearchActivity searchActivity;
	
	EnterKeyListener(SearchActivity searchActivity) {
		this.searchActivity = searchActivity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean retVal=false;
		// Only the key-down event triggers a search, so one press searches once rather than on
		// both down and up. Other keys return false and reach the view normally.
		if ((event.getAction()==KeyEvent.ACTION_DOWN) && (keyCode==KeyEvent.KEYCODE_ENTER))	{
			searchActivity.searchCarriers(v);
			retVal=true;
		}
		return retVal;
	}
	
}
