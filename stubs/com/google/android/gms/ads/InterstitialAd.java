package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads SDK's interstitial ad (see MobileAds): loading never brings an ad,
 * so b(), whether one is loaded, is always false, and c(), which would show it, does nothing.
 */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean b() {
        return false;
    }

    public void c() {
    }
}
