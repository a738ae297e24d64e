// Stand-in for Google Play services' common library: Feature. Without Google Play services no such parcel arrives.
package com.google.android.gms.common;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public class Feature extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Feature> CREATOR = new Parcelable.Creator<Feature>() {
        @Override
        public Feature createFromParcel(Parcel in) {
            throw new UnsupportedOperationException("Google Play services is not here");
        }

        @Override
        public Feature[] newArray(int size) {
            return new Feature[size];
        }
    };
}
