// Stand-in for Google Play services' FIDO library: KeyHandle, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.fido.u2f.api.common;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class KeyHandle extends AbstractSafeParcelable {
    public static final Parcelable.Creator<KeyHandle> CREATOR = new Parcelable.Creator<KeyHandle>() {
        @Override
        public KeyHandle createFromParcel(Parcel in) {
            throw new UnsupportedOperationException("Google Play services is not here");
        }

        @Override
        public KeyHandle[] newArray(int size) {
            return new KeyHandle[size];
        }
    };

    public KeyHandle(int number, String text, ArrayList transports, byte[] bytes) {
    }
}
