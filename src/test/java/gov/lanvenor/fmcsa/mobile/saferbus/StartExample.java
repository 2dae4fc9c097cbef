package gov.lanvenor.fmcsa.mobile.saferbus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its host does: the launcher's SplashActivity, then the activity its timer
 * opens, then the Search tab's activity (Robolectric's TabHost records tabs without starting
 * them). Writes a PNG of each screen under target/. Run: mvn test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
	@Test
	public void start() throws Exception {
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		show(splash, "splash");
		// The timer fires on its own thread rather than the looper, so the test waits in real
		// time: 2000 ms plus 500 ms of slack.
		Thread.sleep(SplashActivity.SPLASH_MILLIS + 500);
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		show(main, "main");
		// Robolectric's TabHost records the tab's Intent without starting it, so the Search
		// activity is built from that Intent here.
		Intent tab = shadowOf(shadowOf(((MainActivity) main).getTabHost()).getCurrentTabSpec()).getContentAsIntent();
		show(Robolectric.buildActivity(SearchActivity.class, tab).setup().get(), "search");
	}

	private static void show(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// createBitmap needs a root with nonzero width and height, which setup() provides by
		// laying it out.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// target/ must already exist, because FileOutputStream does not create directories.
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("opened " + activity.getClass().getSimpleName() + ", screen in target/" + name + ".png");
	}
}
