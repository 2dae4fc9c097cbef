/*
 * Timer task that finishes the splash activity and starts MainActivity from it; run executes on
 * the Timer's background thread, not on the UI thread.
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

import android.content.Intent;

import java.util.TimerTask;

class SplashTimerTask extends TimerTask {

    final SplashActivity activity;
    SplashTimerTask(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    public void run() {
        activity.finish();
        Intent intent = new Intent().setClass(activity, MainActivity.class);
        activity.startActivity(intent);
    }
}
