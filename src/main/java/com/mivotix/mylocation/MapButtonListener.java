package com.mivotix.mylocation;

import android.view.View;

/**
 * Forwards taps on the map image button to HomeActivity.openMaps, which tries the maps app first.
 */
class MapButtonListener implements View.OnClickListener {
    final HomeActivity activity;

    MapButtonListener(HomeActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.openMaps();
    }
}
