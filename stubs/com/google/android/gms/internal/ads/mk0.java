// Stand-in for the AsyncCallable shaded in Google Mobile Ads (zza_8 = call, giving a future).
package com.google.android.gms.internal.ads;

public interface mk0 {
    Object zza_8();
}
