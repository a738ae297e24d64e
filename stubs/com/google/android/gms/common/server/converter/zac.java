// Stand-in for Google Play services' common library: zac, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.common.server.converter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public class zac extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zac> CREATOR = new Parcelable.Creator<zac>() {
        @Override
        public zac createFromParcel(Parcel in) {
            throw new UnsupportedOperationException("Google Play services is not here");
        }

        @Override
        public zac[] newArray(int size) {
            return new zac[size];
        }
    };

    public zac(int first, String text, int second) {
    }
}
