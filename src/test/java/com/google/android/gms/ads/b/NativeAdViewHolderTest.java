/*
 * Checks under Robolectric that a NativeAdViewHolder created without a container view accepts both
 * kinds of native ad, logs and returns early, and registers nothing.
 */
package com.google.android.gms.ads.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeAdViewHolderTest {
    @Test
    public void setNativeAdWithoutContainerViewLogsAndReturns() {
        NativeAdViewHolder holder = new NativeAdViewHolder();
        holder.setNativeAd(new UnifiedNativeAd() {
            public Object getObjectWrapper() { return null; }
        });
        holder.setNativeAd(new NativeAppInstallAd() {
            public Object getObjectWrapper() { return null; }
        });
        // ShadowLog keeps every message by tag. One entry per setNativeAd call is expected, and
        // the second entry names the missing container view.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Ads");
        assertEquals(2, logs.size());
        assertEquals("NativeAdViewHolder.setNativeAd containerView doesn't exist, returning", logs.get(1).msg);
        assertTrue(NativeAdViewHolder.holdersByView.isEmpty());
    }
}
