// Stand-in for Google Mobile Ads: zzfl, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class zzfl extends AbstractSafeParcelable {
    public zzfl(boolean field2, boolean field3, boolean field4) {
    }
}
