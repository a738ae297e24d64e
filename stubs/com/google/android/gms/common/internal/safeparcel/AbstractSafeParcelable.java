// Stand-in for Google Play services' AbstractSafeParcelable. The stand-ins built on it carry
// nothing, so they write nothing.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

public abstract class AbstractSafeParcelable implements SafeParcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
