// Stand-in for Google Mobile Ads: zzdu, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class zzdu extends AbstractSafeParcelable {
    public zzdu(int field2) {
    }
}
