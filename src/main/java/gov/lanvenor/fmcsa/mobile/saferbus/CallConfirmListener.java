/*
 * Handles the OK button of the call-confirm dialog: it closes that dialog, then starts a phone
 * call to the number it was given, through the search screen.
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class CallConfirmListener implements View.OnClickListener {
    final SearchActivity activity;
    private final String telNumber;
    private final Dialog dialog;

    CallConfirmListener(SearchActivity searchActivity, String telNumber, Dialog dialog) {
        activity = searchActivity;
        this.telNumber = telNumber;
        this.dialog = dialog;
    }

    /**
     * Closes the confirm dialog, then calls the carrier's number.
     */
    public void onClick(View view) {
        dialog.dismiss();
        // ACTION_CALL dials at once. The number goes into the tel: URI exactly as given,
        // punctuation included.
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + telNumber)));
    }
}
