package com.mivotix.mylocation;

import android.view.View;

/**
 * Forwards taps on the home image button, wired in HomeActivity.bindViews, to HomeActivity.goHome.
 */
class HomeButtonListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeButtonListener(HomeActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.goHome();
    }
}
