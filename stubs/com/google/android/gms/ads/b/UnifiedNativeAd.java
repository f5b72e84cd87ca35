/*
 * Abstract ad type; subclasses supply getObjectWrapper.
 */
package com.google.android.gms.ads.b;

/** Stand-in for the ads SDK's unified native ad: getObjectWrapper() gives its wrapped view object. */
public abstract class UnifiedNativeAd {
    public abstract Object getObjectWrapper();
}
