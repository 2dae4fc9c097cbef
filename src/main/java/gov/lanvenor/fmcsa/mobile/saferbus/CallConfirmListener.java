package gov.lanvenor.fmcsa.mobile.saferbus;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class CallConfirmListener implements android.view.View.OnClickListener {
    final SearchActivity activity;
    private final String telNumber;
    private final Dialog dialog;

    CallConfirmListener(SearchActivity searchactivity, String telNumber, Dialog dialog1) {
        activity = searchactivity;
        this.telNumber = telNumber;
        dialog = dialog1;
    }

    /**
     * Closes the confirm dialog, then calls the carrier's number.
     */
    public void onClick(View view) {
        dialog.dismiss();
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + telNumber)));
    }
}
