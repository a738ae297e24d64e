// Stand-in for Google Play services' Identity Credentials: ClearRegistryResponse, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.identitycredentials;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public class ClearRegistryResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ClearRegistryResponse> CREATOR = new Parcelable.Creator<ClearRegistryResponse>() {
        @Override
        public ClearRegistryResponse createFromParcel(Parcel in) {
            throw new UnsupportedOperationException("Google Play services is not here");
        }

        @Override
        public ClearRegistryResponse[] newArray(int size) {
            return new ClearRegistryResponse[size];
        }
    };

    public ClearRegistryResponse(boolean flag) {
    }
}
