package com.google.android.gms.ads.b;

/** Stand-in for the ads SDK's unified native ad: k() gives its wrapped view object. */
public abstract class k {
    public abstract Object k();
}
