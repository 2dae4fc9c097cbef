/*
 * Builds the main, About and FAQ activities. It checks the density name in the title bar and the
 * page each tab loads, at mdpi and at two other densities.
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

import static gov.lanvenor.fmcsa.mobile.saferbus.Screens.assertPage;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The title bar and the About and FAQs tabs, at the default mdpi and at other densities. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	static String headerLabel() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ArrayList<View> found = new ArrayList<View>();
		// Finds the title-bar view by its text "Density" and taps it. It then reads the first
		// child of that view's parent, which holds the density name.
		main.getWindow().getDecorView().findViewsWithText(found, "Density", View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
		return ((TextView) ((ViewGroup) found.get(0).getParent()).getChildAt(0)).getText().toString();
	}

	@Test
	public void theTitleBarNamesTheDensityAndTheTabsLoadTheirPages() throws Exception {
		// At the default mdpi the name is "medium".
		assertEquals("medium", headerLabel());
		assertPage("faq/about.html", Robolectric.buildActivity(AboutActivity.class).setup().get().findViewById(R.id.aboutWebview));
		assertPage("faq/faq.html", Robolectric.buildActivity(FAQActivity.class).setup().get().findViewById(R.id.faqWebview));
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void highDensityIsNamedHigh() {
		assertEquals("high", headerLabel());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void otherDensitiesShowTheScaleAndTheLargeFaq() throws Exception {
		// Above hdpi the label shows the raw scale, 2.0 here, and the FAQ tab loads its _xhi page.
		assertEquals("2.0", headerLabel());
		assertPage("faq/faq_xhi.html", Robolectric.buildActivity(FAQActivity.class).setup().get().findViewById(R.id.faqWebview));
	}
}
