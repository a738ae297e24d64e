// Stand-in for Google Play services' FIDO library: ChannelIdValue, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.fido.u2f.api.common;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelIdValue extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ChannelIdValue> CREATOR = new Parcelable.Creator<ChannelIdValue>() {
        @Override
        public ChannelIdValue createFromParcel(Parcel in) {
            throw new UnsupportedOperationException("Google Play services is not here");
        }

        @Override
        public ChannelIdValue[] newArray(int size) {
            return new ChannelIdValue[size];
        }
    };

    public ChannelIdValue(int number, String firstString, String secondString) {
    }
}
