// Stand-in for Facebook Audience Network's WrappedParcelable (made from a parcel).
package com.facebook.ads.internal.util.parcelable;

import android.os.Parcel;

public class WrappedParcelable {
    public final byte[] a;

    public WrappedParcelable(Parcel parcel) {
        this.a = parcel.createByteArray();
    }
}
