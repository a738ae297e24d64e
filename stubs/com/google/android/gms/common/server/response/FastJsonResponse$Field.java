// Stand-in for Google Play services' common library: FastJsonResponse$Field. Without Google Play services no such parcel arrives.
package com.google.android.gms.common.server.response;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public class FastJsonResponse$Field extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FastJsonResponse$Field> CREATOR = new Parcelable.Creator<FastJsonResponse$Field>() {
        @Override
        public FastJsonResponse$Field createFromParcel(Parcel in) {
            throw new UnsupportedOperationException("Google Play services is not here");
        }

        @Override
        public FastJsonResponse$Field[] newArray(int size) {
            return new FastJsonResponse$Field[size];
        }
    };
}
