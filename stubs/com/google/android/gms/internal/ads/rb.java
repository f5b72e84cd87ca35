package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import c.a.b.a.b.a_2;

/** Stand-in for the ads SDK's native ad view delegate. */
public interface rb {
    void e(a_2 nativeAd) throws RemoteException;
}
