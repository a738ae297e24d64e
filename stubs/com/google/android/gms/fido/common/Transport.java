// Stand-in for Google Play services' FIDO library: Transport. Without Google Play services no
// such parcel arrives.
package com.google.android.gms.fido.common;

import android.os.Parcel;
import android.os.Parcelable;

public enum Transport {
    BLUETOOTH_CLASSIC, BLUETOOTH_LOW_ENERGY, NFC, USB, INTERNAL, HYBRID;

    public static final Parcelable.Creator<Transport> CREATOR = new Parcelable.Creator<Transport>() {
        @Override
        public Transport createFromParcel(Parcel in) {
            throw new UnsupportedOperationException("Google Play services is not here");
        }

        @Override
        public Transport[] newArray(int size) {
            return new Transport[size];
        }
    };
}
