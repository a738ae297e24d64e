// Stand-in for Google Play services' location library: zzs, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.location;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class zzs extends AbstractSafeParcelable {
    public zzs(boolean flag, long firstTime, float amount, long secondTime, int value) {
    }
}
