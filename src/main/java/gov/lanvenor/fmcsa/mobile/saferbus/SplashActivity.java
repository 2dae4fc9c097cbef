package gov.lanvenor.fmcsa.mobile.saferbus;

import android.app.Activity;
import android.os.Bundle;

import java.util.Timer;

/**
 * Shows the splash screen; SplashTimerTask then closes it and opens the main screen.
 */
public class SplashActivity extends Activity {
	static final long SPLASH_MILLIS = 2000;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		// java.util.Timer runs SplashTimerTask on its own background thread after SPLASH_MILLIS
		// (2000 ms), not on the main thread.
		new Timer().schedule(new SplashTimerTask(this), SPLASH_MILLIS);
	}
}
