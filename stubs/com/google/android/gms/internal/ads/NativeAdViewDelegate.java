/*
 * One call that hands a wrapped native ad over and may throw RemoteException.
 */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Stand-in for the ads SDK's native ad view delegate. */
public interface NativeAdViewDelegate {
    void setNativeAd(IObjectWrapper nativeAd) throws RemoteException;
}
