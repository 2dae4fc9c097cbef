/*
 * Shows a bundled HTML about page in a WebView, with JavaScript, plugins and automatic image
 * loading turned on and zoom turned off.
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class AboutActivity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.about);
        WebView wv = (WebView) findViewById(R.id.aboutWebview);

        WebSettings settings = wv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setPluginsEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setSupportZoom(false);

        // The page is read from the app's packaged assets rather than from the network.
        wv.loadUrl("file:///android_asset/faq/about.html");
    }
}
