// Stand-in for Google Play services' location library: ActivityTransitionRequest, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.location;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;

public class ActivityTransitionRequest extends AbstractSafeParcelable {
    public ActivityTransitionRequest(ArrayList transitions, String firstText, ArrayList identities, String secondText) {
    }
}
