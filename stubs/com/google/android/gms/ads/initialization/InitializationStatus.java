package com.google.android.gms.ads.initialization;

/** Stand-in for the Mobile Ads SDK's initialisation status (see MobileAds). */
public interface InitializationStatus {
}
