/*
 * Dialog button handler whose body is empty. The AlertDialog dismisses itself after a button
 * click, so nothing else happens.
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener{
	 
	 final SearchActivity searchActivity;
	 DismissListener(SearchActivity searchActivity) {
		 this.searchActivity = searchActivity;
	 }
	 
	 @Override
	 public void onClick(DialogInterface dialog, int whatButton)
	 {

	}
  
}
