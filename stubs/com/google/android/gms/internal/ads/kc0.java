// Stand-in for a Google Mobile Ads request wrapper, under the obfuscated name the code calls it by
// (q = is a query, d = the ad request parcel).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zzl;

public class kc0 {
    public boolean q;
    public zzl d;
}
