/*
 * Checks the app's launch flow under Robolectric: the splash screen must start the main screen and
 * finish itself. The test then builds the main screen from the splash's own intent. It expects the
 * Search tab to be selected first, and each tab's screen to inflate its key view.
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void splashLeadsToMainWhoseTabsOpenTheirScreens() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// The extra 500 ms is a margin so the check does not race the splash delay.
		Thread.sleep(SplashActivity.SPLASH_MILLIS + 500);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(true, splash.isFinishing());

		// Passing the captured intent starts the main screen exactly as the splash launched it.
		TabHost tabs = Robolectric.buildActivity(MainActivity.class, next).setup().get().getTabHost();
		assertEquals("Search", tabs.getCurrentTabTag());
		open(tabs, "Search", SearchActivity.class, R.id.editTextSearch);
		open(tabs, "About", AboutActivity.class, R.id.aboutWebview);
		open(tabs, "FAQ", FAQActivity.class, R.id.faqWebview);
	}

	private static void open(TabHost tabs, String tag, Class<? extends Activity> screen, int view) {
		// Reads the tab's content intent from its spec instead of switching tabs, so each screen
		// is built separately.
		Intent intent = shadowOf(shadowOf(tabs).getSpecByTag(tag)).getContentAsIntent();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// A non-null view shows the screen inflated its expected layout.
		assertNotNull(Robolectric.buildActivity(screen, intent).setup().get().findViewById(view));
	}
}
