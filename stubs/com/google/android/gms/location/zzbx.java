// Stand-in for Google Play services' location library: zzbx, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.location;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public class zzbx extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzbx> CREATOR = new Parcelable.Creator<zzbx>() {
        @Override
        public zzbx createFromParcel(Parcel in) {
            throw new UnsupportedOperationException("Google Play services is not here");
        }

        @Override
        public zzbx[] newArray(int size) {
            return new zzbx[size];
        }
    };

    public zzbx(int first, int second, int third, int fourth) {
    }
}
