/*
 * When the timer fires, starts ModesActivity and finishes SplashActivity, so the splash screen is
 * not left on the back stack.
 */
package com.dalratra.puzzle.fields.activity;

import android.content.Intent;

import java.util.TimerTask;

class SplashTimerTask extends TimerTask {
    final SplashActivity activity;

    SplashTimerTask(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void run() {
        Intent mainIntent = new Intent(activity, ModesActivity.class);
        activity.startActivity(mainIntent);
        activity.finish();
    }
}
