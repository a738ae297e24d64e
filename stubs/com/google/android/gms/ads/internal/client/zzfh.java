// Stand-in for Google Mobile Ads: zzfh, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public class zzfh extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzfh> CREATOR = new Parcelable.Creator<zzfh>() {
        @Override
        public zzfh createFromParcel(Parcel in) {
            throw new UnsupportedOperationException("Google Play services is not here");
        }

        @Override
        public zzfh[] newArray(int size) {
            return new zzfh[size];
        }
    };

    public zzfh(String field15) {
    }
}
