package com.google.android.gms.ads;

/** Stand-in for an ads SDK type that the first commit's c_2 takes (see MobileAds). */
public class l {
}
