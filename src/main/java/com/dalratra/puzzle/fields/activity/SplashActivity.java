/*
 * Shows the splash layout and schedules a SplashTimerTask, given this activity, to run once two
 * seconds later on a Timer thread.
 */
package com.dalratra.puzzle.fields.activity;

import android.app.Activity;
import android.os.Bundle;

import com.dalratra.puzzle.fields.R;

import java.util.Timer;

public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Timer().schedule(new SplashTimerTask(this), 2000);
    }
}
