/*
 * Forwards taps on the GPS button, wired in HomeActivity.bindViews, to HomeActivity.showLocation,
 * which reads a new fix.
 */
package com.mivotix.mylocation;

import android.view.View;

class GpsButtonListener implements View.OnClickListener {
    final HomeActivity activity;

    GpsButtonListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showLocation();
    }
}
