// Stand-in for Google Play services' common library: SafeParcelResponse, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.common.server.response;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;

public class SafeParcelResponse extends AbstractSafeParcelable {
    public SafeParcelResponse(int value, Parcel data, zan mapping) {
    }
}
