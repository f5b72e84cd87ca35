package com.google.android.gms.ads.b;

/** Stand-in for the ads SDK's app-install native ad: a() gives its wrapped view object. */
public abstract class c_2 {
    public abstract Object a();
}
