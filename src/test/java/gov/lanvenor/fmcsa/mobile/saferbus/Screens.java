package gov.lanvenor.fmcsa.mobile.saferbus;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;

import org.robolectric.Robolectric;

import stubs.SaferBusService;

/**
 * Screens as a user does, against the service stand-in; it starts the stand-in once for the
 * JVM on a free loopback port, unless the saferbus.service setting already names a service.
 */
final class Screens {
	static String service() throws Exception {
		// Once set, the property is reused by every later test in the JVM, so the service starts
		// at most once.
		if (System.getProperty("saferbus.service") == null) {
			// Port 0 lets the OS pick a free port, and the bound port is read back to build the
			// URL.
			int port = SaferBusService.start(0, new File("stubs/carriers.xml")).getAddress().getPort();
			System.setProperty("saferbus.service", "http://127.0.0.1:" + port);
		}
		return System.getProperty("saferbus.service");
	}

	static SearchActivity screen() throws Exception {
		service();
		return Robolectric.buildActivity(SearchActivity.class).setup().get();
	}

	/** Types the text, taps Search and waits for the list. */
	static SearchActivity search(String text) throws Exception {
		SearchActivity activity = screen();
		activity.searchField.setText(text);
		activity.findViewById(R.id.btnRegular).performClick();
		return await(activity);
	}

	/** Runs the main looper until the search has filled the list. */
	static SearchActivity await(SearchActivity activity) throws Exception {
		// Polls up to 200 times at 50 ms each, about 10 s. It returns even if the list never
		// fills, so a search that produces no list (empty text, no network) costs the full wait.
		for (int i = 0; i < 200 && activity.getExpandableListAdapter() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	static View group(SearchActivity activity, int position) {
		return activity.getExpandableListAdapter().getGroupView(position, false, null, activity.getExpandableListView());
	}

	static View child(SearchActivity activity, int position) {
		return activity.getExpandableListAdapter().getChildView(position, 0, true, null, activity.getExpandableListView());
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The drawable that the view's background was made from. */
	static int look(android.app.Activity activity, int id) {
		// Compares resource ids, not pixels.
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	/** Checks the page that the view loaded, and that the app bundles it. */
	static void assertPage(String asset, View view) throws Exception {
		assertEquals("file:///android_asset/" + asset, shadowOf((WebView) view).getLastLoadedUrl());
		// Opening the asset throws if the app lacks it, so a URL that names a missing page fails
		// here.
		view.getContext().getAssets().open(asset).close();
	}
}
