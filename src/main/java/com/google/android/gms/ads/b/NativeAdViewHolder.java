/*
 * Binds a native ad to a container view that is held weakly, and hands the ad to a delegate. Both
 * public setNativeAd overloads unwrap their ad to an IObjectWrapper and pass it to the private
 * overload. That overload returns early if the view has already been collected. Otherwise it
 * registers this holder in the shared static map under that view and forwards the wrapper to the
 * delegate when one is set.
 */
package com.google.android.gms.ads.b;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.NativeAdViewDelegate;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class NativeAdViewHolder {
    /**
     * Weak keys let an entry disappear once its view is garbage collected. The first holder
     * registered for a view keeps the slot, and later holders for the same view are not stored.
     */
    public static WeakHashMap<View, NativeAdViewHolder> holdersByView = new WeakHashMap<>();
    private NativeAdViewDelegate delegate;
    private WeakReference<View> containerViewReference;
    
    private final void setNativeAd(IObjectWrapper nativeAd) {
        View containerView = this.containerViewReference != null ? this.containerViewReference.get() : null;
        if (containerView == null) {
            AdsLog.d("NativeAdViewHolder.setNativeAd containerView doesn't exist, returning");
            return;
        }
        if (!holdersByView.containsKey(containerView)) {
            holdersByView.put(containerView, this);
        }
        NativeAdViewDelegate delegate = this.delegate;
        if (delegate != null) {
            try {
                delegate.setNativeAd(nativeAd);
            } catch (RemoteException e) {
                AdsLog.e("Unable to call setNativeAd on delegate",  e);
            }
        }
    }
    
    public final void setNativeAd(NativeAppInstallAd nativeAppInstallAd) {      
        setNativeAd((IObjectWrapper) nativeAppInstallAd.getObjectWrapper());
    }

    public final void setNativeAd(UnifiedNativeAd unifiedNativeAd) {
        setNativeAd((IObjectWrapper) unifiedNativeAd.getObjectWrapper());
    }
}
