// Stand-in for Google Mobile Ads: zze, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class zze extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zze> CREATOR = new Parcelable.Creator<zze>() {
        @Override
        public zze createFromParcel(Parcel in) {
            throw new UnsupportedOperationException("Google Play services is not here");
        }

        @Override
        public zze[] newArray(int size) {
            return new zze[size];
        }
    };

    public final int a;
    public final String b;

    public zze(int field1, String field2, String field3, zze field4, IBinder field5) {
        this.a = field1;
        this.b = field2;
    }

    /** This error as a LoadAdError. */
    public z5.i_2 S() {
        return new z5.i_2(a, b);
    }
}
