/*
 * Click handler that closes the BasicDetail screen after setting RESULT_CANCELED as the result
 * returned to the activity that started it.
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

import android.app.Activity;
import android.view.View;

class BackButtonListener implements View.OnClickListener {
	final BasicDetail basicDetail;

	BackButtonListener(BasicDetail basicDetail) {
		this.basicDetail = basicDetail;
	}

	@Override
	public void onClick(View view) {
		this.basicDetail.setResult(Activity.RESULT_CANCELED);
		this.basicDetail.finish();


	}
	
}
