// Stand-in for the Volley-style error listener shaded in Google Mobile Ads (a = onErrorResponse).
package com.google.android.gms.internal.ads;

public interface w4 {
    void a(zzamp error);
}
