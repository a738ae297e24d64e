// Stand-in for Google Play services' location library: zzbx, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.location;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class zzbx extends AbstractSafeParcelable {
    public zzbx(int first, int second, int third, int fourth) {
    }
}
