// Stand-in for Google Play services' location library: SleepSegmentEvent, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.location;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class SleepSegmentEvent extends AbstractSafeParcelable {
    public SleepSegmentEvent(int first, int second, int third, long firstTime, long secondTime) {
    }
}
