package com.google.android.gms.ads.b;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.Qk;
import com.google.android.gms.internal.ads.rb;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class NativeAdViewHolder {
    /**
     * Keys are weak, so an entry disappears once its view is garbage collected.
     */
    public static WeakHashMap<View, NativeAdViewHolder> a = new WeakHashMap<>();
    private rb b;
    private WeakReference<View> c;
    
    /**
     * Logs and returns when the container view has been collected. Delegate failures are logged,
     * not rethrown.
     */
    private final void setNativeAd(IObjectWrapper nativeAd) {
        View containerView = this.c != null ? this.c.get() : null;
        if (containerView == null) {
            Qk.d("NativeAdViewHolder.setNativeAd containerView doesn't exist, returning");
            return;
        }
        // The first holder registered for a view is kept. Later holders do not replace it.
        if (!a.containsKey(containerView)) {
            a.put(containerView, this);
        }
        rb delegate = this.b;
        if (delegate != null) {
            try {
                delegate.e(nativeAd);
            } catch (RemoteException e) {
                Qk.b("Unable to call setNativeAd on delegate",  e);
            }
        }
    }
    
    public final void setNativeAd(c_2 nativeAppInstallAd) {      
        setNativeAd((IObjectWrapper) nativeAppInstallAd.a());
    }

    public final void setNativeAd(k unifiedNativeAd) {
        setNativeAd((IObjectWrapper) unifiedNativeAd.k());
    }
}
