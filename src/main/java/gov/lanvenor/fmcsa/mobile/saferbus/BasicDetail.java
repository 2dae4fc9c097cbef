/*
 * Shows the detail screen for one BASIC, using values passed in as intent extras: legal name,
 * snapshot date, a header page, threshold labels, three status cells and a description page. The
 * first character of BasicID, '1' to '5', selects the header asset and the status and threshold
 * texts. The display density selects the layout, the asset variants and the font sizes. All shown
 * values come from the starting intent, and only the density is kept beyond onCreate. The OK
 * button is wired to a BackButtonListener bound to this activity.
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

public class BasicDetail extends Activity
{
    /**
     * Display scale factor, read once in onCreate and reused to choose layouts, asset pages and
     * text sizes.
     */
    private double density;

    /**
     * Must run after setContentView, because the button is looked up in the inflated layout.
     */
    private void setOkButtonListener()
    {
        Button btnOk = (Button) findViewById(R.id.btnBasicOK );
        btnOk.setOnClickListener(new BackButtonListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        density = getApplicationContext().getResources().getDisplayMetrics().density;
        // Three layout sizes by scale factor: above 1.5 (for example 2.0) gets xhi, above 1.0 up
        // to and including 1.5 gets hi, and 1.0 or below gets the base layout.
        if    (density > 1.5)   setContentView(R.layout.basic_detail_xhi);
        else if (density > 1.0) setContentView(R.layout.basic_detail_hi);
        else                    setContentView(R.layout.basic_detail);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.customtitlebar);

        Intent basicToDetailIntent = getIntent();           // the intent that started this activity

        // retrieve the parameter(s) that were passed in
        String dotNumber     = basicToDetailIntent.getStringExtra("DOTNumber");
        String legalName     = basicToDetailIntent.getStringExtra("LegalName");
        // BasicID, Percentitle, RdDeficient, RDSDeficient and SVDeficient are dereferenced below
        // without null checks, so the caller must always supply them.
        String BasicID       = basicToDetailIntent.getStringExtra("BasicID");
        String BasicDesc     = basicToDetailIntent.getStringExtra("BasicDesc");
        String percentitle   = basicToDetailIntent.getStringExtra("Percentitle");
        String Rddeficient   = basicToDetailIntent.getStringExtra("RdDeficient");
        String RdsDeficient  = basicToDetailIntent.getStringExtra("RDSDeficient");
        String snapshotDate  = basicToDetailIntent.getStringExtra("SnapShotDate");
        String SVdeficient   = basicToDetailIntent.getStringExtra("SVDeficient");

        WebView wv = (WebView) findViewById(R.id.webBasicHeader);
        // Only the first character of BasicID is tested, so "12" matches the "1" branch. Header
        // pages have two variants: above 1.5 the full-size page, otherwise the _hi page, even on
        // low-density screens. Any ID not starting with 1 to 4 falls through to the maintenance
        // page, which has no density variant.
        if      (BasicID.startsWith("1"))
        {
            if  (density > 1.5) wv.loadUrl("file:///android_asset/resources/basic1_unsafe.html");
            else                wv.loadUrl("file:///android_asset/resources/basic1_unsafe_hi.html");
        }
        else if (BasicID.startsWith("2"))
        {
            if  (density > 1.5) wv.loadUrl("file:///android_asset/resources/basic2_fatigued.html");
            else                wv.loadUrl("file:///android_asset/resources/basic2_fatigued_hi.html");
        }
        else if (BasicID.startsWith("3"))
        {
            if  (density > 1.5) wv.loadUrl("file:///android_asset/resources/basic3_fitness.html");
            else                wv.loadUrl("file:///android_asset/resources/basic3_hi.html");
        }
        else if (BasicID.startsWith("4"))
        {
            if  (density > 1.5) wv.loadUrl("file:///android_asset/resources/basic4_controlled.html");
            else                wv.loadUrl("file:///android_asset/resources/basic4_controlled_hi.html");
        }
        else                      wv.loadUrl("file:///android_asset/resources/basic5_maintenance.html");

        TextView legal_name = (TextView)findViewById(R.id.txtDetailLeagalName);
        legal_name.setText(legalName);

        TextView snapshot_date = (TextView) findViewById(R.id.txtSnapshotDate);
        snapshot_date.setText(snapshotDate);

        TextView threshod_desc1 = (TextView)findViewById(R.id.txtThresholdDesc1);
        TextView threshod_desc2 = (TextView)findViewById(R.id.txtThresholdDesc2);
        TextView basic_status   = (TextView)findViewById(R.id.txtBasicStatus);
        // The same prefix test sets the status title and the threshold labels. An ID starting with
        // none of 1 to 5 leaves these text views as the layout defines them.
        if (BasicID.startsWith("1"))
        {
            basic_status.setText("UNSAFE DRIVING STATUS");
            threshod_desc1.setText("UNSAFE DRIVING BASIC");
            threshod_desc2.setText("(THRESHOLD = 50%)");

        }
        else if (BasicID.startsWith("2"))
        {
            basic_status.setText("HOURS-OF-SERVICE COMPLIANCE STATUS");
            threshod_desc1.setText("HOURS-OF-SERVICE COMPLIANCE BASIC");
            // This branch and the controlled substances branch set explicit label sizes for each
            // density bucket; the other BASICs keep the sizes from the layout.
            if       (density > 1.5)
            {
                threshod_desc1.setTextSize(13);
                threshod_desc2.setTextSize(12);
            }
            else if (density > 1.0)
            {
                threshod_desc1.setTextSize(12);
                threshod_desc2.setTextSize(10);
            }
            else
            {
                threshod_desc1.setTextSize(11);
                threshod_desc2.setTextSize(10);
            }
            threshod_desc2.setText("(THRESHOLD = 50%)");


        }
        else if (BasicID.startsWith("3"))
        {
            basic_status.setText("DRIVER FITNESS STATUS");
            threshod_desc1.setText("DRIVER FITNESS BASIC");
            threshod_desc2.setText("(THRESHOLD = 65%)");
        }
        else if (BasicID.startsWith("4"))
        {
            basic_status.setText("CONTROLLED SUBSTANCES/ ALCOHOL STATUS");
            threshod_desc1.setText("CONTROLLED SUBSTANCES/ ALCOHOL BASIC");
            if       (density > 1.5)
            {
                threshod_desc1.setTextSize(13);
                threshod_desc2.setTextSize(12);
            }
            else if (density > 1.0)
            {
                threshod_desc1.setTextSize(12);
                threshod_desc2.setTextSize(10);
            }
            else
            {
                // At the lowest density this branch goes one size below the hours-of-service
                // labels (10 and 9 instead of 11 and 10).
                threshod_desc1.setTextSize(10);
                threshod_desc2.setTextSize(9);
            }
            threshod_desc2.setText("(THRESHOLD = 65%)");

        }
        else if (BasicID.startsWith("5"))
        {
            basic_status.setText("VEHICLE MAINTENANCE STATUS");
            threshod_desc1.setText("VEHICLE MAINTENANCE BASIC");
            threshod_desc2.setText("(THRESHOLD = 65%)");
        }

        TextView percent = (TextView)findViewById(R.id.txtPercentile1);
        // Only an exact "Y" counts as deficient; any other value, including lower-case "y", gets
        // the normal background.
        if (Rddeficient.equals("Y")) percent.setBackgroundResource(R.drawable.basic_detail_yellow);
        else                         percent.setBackgroundResource(R.drawable.basic_detail_percent1);
        // Percentile strings of five characters or fewer, such as "72.5%", get large text (25, 21
        // or 17 by density). Any six-character or longer string drops to 14 above 1.5, or 12
        // otherwise.
        boolean shorttext = percentitle.length() <= 5;
        // The last else pairs with the outer shorttext test, because the inner density chain is
        // already closed by its own else.
        if (shorttext)               if    (density > 1.5) percent.setTextSize(25);
                                     else if (density > 1.0) percent.setTextSize(21);
                                     else                    percent.setTextSize(17);
        else                         if    (density > 1.5) percent.setTextSize(14);
                                     else                    percent.setTextSize(12);
        percent.setText(percentitle);

        percent = (TextView)findViewById(R.id.txtPercentile2);
        // The second cell shows YES in red on the highlighted background, or NO in green; again
        // only an exact "Y" selects YES.
        if (SVdeficient.equals("Y"))
        {
            percent.setBackgroundResource(R.drawable.basic_detail_yellow);
            percent.setTextColor(Color.parseColor("#F40000"));
            percent.setText("YES");
        }
        else
        {
            percent.setBackgroundResource(R.drawable.basic_detail_percent1);
            percent.setTextColor(Color.parseColor("#007F46"));
            percent.setText("NO");
        }
        percent = (TextView)findViewById(R.id.txtPercentile3);
        // The third cell reads RDSDeficient.
        if (RdsDeficient.equals("Y"))
        {
            percent.setBackgroundResource(R.drawable.basic_detail_alert);
        }
        else percent.setBackgroundResource(R.drawable.basic_detail_blank);

        // The description page has three density variants, on the same thresholds as the layout.
        wv = (WebView) findViewById(R.id.webBasicDetailDesc);
        if      (density > 1.5)     wv.loadUrl("file:///android_asset/resources/basic_detail_desc_xhi.html");
        else if (density > 1.0)     wv.loadUrl("file:///android_asset/resources/basic_detail_desc_hi.html");
        else                        wv.loadUrl("file:///android_asset/resources/basic_detail_desc.html");

        setOkButtonListener();
    }
}
