package com.google.android.gms.ads;

/** Stand-in for an ads SDK type that c_2 takes. */
public class l {
}
