// Stand-in for Google Play services' location library: ActivityTransition, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.location;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityTransition extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ActivityTransition> CREATOR = new Parcelable.Creator<ActivityTransition>() {
        @Override
        public ActivityTransition createFromParcel(Parcel in) {
            throw new UnsupportedOperationException("Google Play services is not here");
        }

        @Override
        public ActivityTransition[] newArray(int size) {
            return new ActivityTransition[size];
        }
    };

    public ActivityTransition(int first, int second) {
    }
}
