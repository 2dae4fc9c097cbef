/*
 * Runs a carrier search off the UI thread, then rebuilds the result list. doInBackground stores
 * the fetched reply in the static SearchActivity.lastMessage, shows it as a toast if it contains
 * "Error", and parses it into the activity's carriers and basics. onPostExecute runs on the UI
 * thread: it picks an adapter by screen density, cancels the activity's progressDialog and
 * explains an empty result. onPreExecute does nothing, so the progressDialog must be set up before
 * the task runs.
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class SearchTask extends AsyncTask {

    protected Context context;
    final SearchActivity activity;
    public SearchTask(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    protected Object doInBackground(Object[] params) {
        //call fetchCarrier(searchField.getText().toString()) in the background
        SearchActivity.lastMessage = SearchActivity.fetchCarrier(activity.searchField.getText().toString());

        // The error text is still handed to the parser; if it is not parseable XML, both lists
        // come back empty and the not-found message appears.
        if (SearchActivity.lastMessage.indexOf("Error") >= 0) {
            final String message = SearchActivity.lastMessage;
            // toasts have to be shown from the UI thread
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
                }
            });
        }
        CarrierXmlParser carrierparser = new CarrierXmlParser();
        carrierparser.parseCarriers(SearchActivity.lastMessage, activity.searchField.getText().toString().toLowerCase());
        activity.carriers = carrierparser.getCarriers();
        activity.basics = carrierparser.getBasics();
        return null;
    }

    protected void onPostExecute(Object obj) {

        // Density above 1.5 picks the extra-high adapter, above 1.0 up to 1.5 picks the high one,
        // and anything else picks the regular one; for example, 2.0 gives xhi and 1.5 gives hi.
        if (activity.screenDensity > 1.5d)
            activity.setupXhiListAdapter();
        else if (activity.screenDensity > 1.0d)
            activity.setupHiListAdapter();
        else
            activity.setupRegularListAdapter();
        activity.progressDialog.cancel();

        if (activity.carriers.size() == 0) {
            //no carrier found: tell the user how to improve the search
            String searchText = activity.searchField.getText().toString();
            // A numeric search text gets the number-not-found wording; any other text also
            // suggests searching by DOT or MC number.
            if (SearchActivity.isNumeric(searchText))
                activity.noCarrierText.setText("Number '" + searchText + "' Not found. \nCheck FAQs page for tips to improve your search results.");
            else
                activity.noCarrierText.setText("Name '" + searchText + "' Not found. Try Searching on the DOT or MC Number. Check FAQs for tips to improve your search results.");
            activity.noCarrierText.setVisibility(View.VISIBLE);
            TextView emptyTextView = (TextView) activity.findViewById(android.R.id.empty);
            emptyTextView.setBackgroundResource(R.drawable.safer_footer_2);
            
        } else {
            activity.noCarrierText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPreExecute() { }
}
