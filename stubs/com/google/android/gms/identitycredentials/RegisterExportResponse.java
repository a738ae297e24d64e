// Stand-in for Google Play services' Identity Credentials: RegisterExportResponse. Without Google Play services no such parcel arrives.
package com.google.android.gms.identitycredentials;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public class RegisterExportResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RegisterExportResponse> CREATOR = new Parcelable.Creator<RegisterExportResponse>() {
        @Override
        public RegisterExportResponse createFromParcel(Parcel in) {
            throw new UnsupportedOperationException("Google Play services is not here");
        }

        @Override
        public RegisterExportResponse[] newArray(int size) {
            return new RegisterExportResponse[size];
        }
    };
}
