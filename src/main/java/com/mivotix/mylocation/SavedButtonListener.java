package com.mivotix.mylocation;

import android.view.View;

/**
 * Forwards taps on the saved places image button to HomeActivity.openSavedLocations.
 */
class SavedButtonListener implements View.OnClickListener {
    final HomeActivity activity;

    SavedButtonListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openSavedLocations();
    }
}
