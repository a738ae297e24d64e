// Stand-in for Google Play services' location library: SleepClassifyEvent, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.location;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class SleepClassifyEvent extends AbstractSafeParcelable {
    public SleepClassifyEvent(int first, int second, int third, int fourth, int fifth, int sixth, int seventh, boolean flag, int ninth) {
    }
}
