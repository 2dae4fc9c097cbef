/*
 * Builds the main screen as a tab host with Search, About and FAQs tabs, each hosting its own
 * activity. The theme and the tab heights follow density thresholds: above 1.5, above 1.0, and
 * otherwise. A header click handler writes the current density bucket into the title bar.
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

public class MainActivity extends TabActivity
{

  /**
   * Expects the clicked view's parent to be a RelativeLayout whose first child is a TextView; any
   * other layout throws a ClassCastException. It shows a name for the standard low, medium and
   * high dpi values, and otherwise the raw scale factor, for example "2.0" on a 320 dpi screen.
   */
  public void ButtonOnHeaderClick(View view)
  {
      RelativeLayout titleBar = (RelativeLayout)view.getParent();
      TextView densityLabel = (TextView)titleBar.getChildAt( 0) ;
      DisplayMetrics metrics  = new DisplayMetrics();
      this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
      double density           = view.getContext().getResources().getDisplayMetrics().density;
      int        densityDPI    = metrics.densityDpi;
      switch (densityDPI)
      {
          case DisplayMetrics.DENSITY_HIGH:
                densityLabel.setText("high");
                break;
          case DisplayMetrics.DENSITY_MEDIUM:
                densityLabel.setText("medium");
                break;
          case DisplayMetrics.DENSITY_LOW:
                densityLabel.setText("low");
                break;
          default:
            densityLabel.setText(Double.toString(density));
      }
  }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
      super.onCreate(savedInstanceState);

      double density       = getApplicationContext().getResources().getDisplayMetrics().density;
      // setTheme has to run before any view is inflated, so it comes before setContentView. A
      // density at or below 1.0 keeps the manifest theme.
      if       (density > 1.5) { this.setTheme(R.style.CustomThemeXHi); }
      else if  (density > 1.0) { this.setTheme(R.style.CustomThemeHi); }
      // A window feature must be requested before setContentView, and the custom title layout can
      // only be set after it.
      requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
      setContentView(R.layout.main);
      getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.customtitlebar);

      Resources res = getResources(); // Resource object to get Drawables
      TabHost tabHost = getTabHost();  // The activity TabHost
      TabHost.TabSpec spec;            // Reusable TabSpec for each tab
      Intent intent;                   // Reusable Intent for each tab

        // Create an Intent to launch an Activity for the tab (to be reused)
        intent = new Intent().setClass(this, SearchActivity.class);

        // Initialize a TabSpec for each tab and add it to the TabHost
        spec = tabHost.newTabSpec("Search").setIndicator("Search", res.getDrawable(R.drawable.ic_search))
                .setContent(intent);
        tabHost.addTab(spec);

        intent = new Intent().setClass(this, AboutActivity.class);
        spec = tabHost.newTabSpec("About").setIndicator("About", res.getDrawable(R.drawable.ic_about))
                .setContent(intent);
        tabHost.addTab(spec);

        intent = new Intent().setClass(this, FAQActivity.class);
        spec = tabHost.newTabSpec("FAQ").setIndicator("FAQs", res.getDrawable(R.drawable.ic_faqs)).setContent(intent);

        tabHost.addTab(spec);
        tabHost.setCurrentTab(0);
        // Heights are raw pixels: 45 at density 1.0 or below, 75 up to 1.5. Above 1.5 the tabs
        // keep their default height.
        if (density <= 1.0)
        {
            for (int i=0;i<tabHost.getTabWidget().getChildCount();i++) tabHost.getTabWidget().getChildAt(i).getLayoutParams().height = 45;
        }
        else if (density <= 1.5)
        {
            for (int i=0;i<tabHost.getTabWidget().getChildCount();i++) tabHost.getTabWidget().getChildAt(i).getLayoutParams().height = 75;
        }
    }
}
