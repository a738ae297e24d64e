// Stand-in for Google Play services' location library: ActivityTransitionResult, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.location;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Bundle;
import java.util.ArrayList;

public class ActivityTransitionResult extends AbstractSafeParcelable {
    public ActivityTransitionResult(Bundle extras, ArrayList events) {
    }
}
