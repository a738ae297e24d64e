// Stand-in for Google Play services' location library: SleepSegmentRequest, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.location;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;

public class SleepSegmentRequest extends AbstractSafeParcelable {
    public SleepSegmentRequest(ArrayList requests, int value) {
    }
}
