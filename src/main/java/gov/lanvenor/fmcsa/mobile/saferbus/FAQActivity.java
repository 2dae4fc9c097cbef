/*
 * Shows the bundled FAQ page in a WebView with the same settings as the about page, choosing a
 * larger variant by display density.
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

import android.app.ActivityGroup;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class FAQActivity extends ActivityGroup
{
    private double density;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.faq);
        final WebView wv = (WebView) findViewById(R.id.faqWebview);

        WebSettings settings = wv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setPluginsEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setSupportZoom(false);

        // Density is the display scale factor, such as 1.0, 1.5 or 2.0. Only values above 1.5 get
        // the xhi page, so exactly 1.5 loads faq.html.
        density = getApplicationContext().getResources().getDisplayMetrics().density;

        if (density > 1.5) wv.loadUrl("file:///android_asset/faq/faq_xhi.html");
        else               wv.loadUrl("file:///android_asset/faq/faq.html");
    }
}
