/*
 * Callback handed to MobileAds.initialize in HomeActivity.onCreate; its handler ignores the
 * status, and the banner request there is sent without waiting for it.
 */
package com.mivotix.mylocation;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class AdInitListener implements OnInitializationCompleteListener {
    final HomeActivity activity;

    AdInitListener(HomeActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
