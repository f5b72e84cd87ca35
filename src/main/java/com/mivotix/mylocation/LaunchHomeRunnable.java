/*
 * Opens HomeActivity from the splash screen, then finishes the splash activity so Back does not
 * return to it.
 */
package com.mivotix.mylocation;

import android.content.Intent;

class LaunchHomeRunnable implements Runnable {
	
	final SplashActivity activity;
	
	LaunchHomeRunnable(SplashActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		Intent goToMainActivity = new Intent(activity, HomeActivity.class);
		activity.startActivity(goToMainActivity);
		activity.finish();
	}

}
