// Stand-in for Google Play services' location library: PlaceReport, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.location.places;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class PlaceReport extends AbstractSafeParcelable {
    public PlaceReport(int value, String firstText, String secondText, String thirdText) {
    }
}
