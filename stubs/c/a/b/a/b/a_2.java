package c.a.b.a.b;

/** Stand-in for the ads SDK's object wrapper that a native ad hands its delegate (see com.google.android.gms.ads.MobileAds). */
public interface a_2 {
}
