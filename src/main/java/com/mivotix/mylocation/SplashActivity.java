/*
 * Shows the splash layout and posts a one-shot task to the main looper, so the move onward runs on
 * the UI thread once the delay has passed.
 */
package com.mivotix.mylocation;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Launcher activity. It shows the splash layout, then LaunchHomeRunnable opens HomeActivity and
 * finishes this screen.
 */
public class SplashActivity extends Activity {
    /**
     * Milliseconds; tests idle the main looper by exactly this.
     */
    static final long SPLASH_DELAY = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler(Looper.getMainLooper()).postDelayed(new LaunchHomeRunnable(this), SPLASH_DELAY);
    }
}
