// Stand-in for Google Play services' Identity Credentials: PendingImportCredentialsHandle. Without Google Play services no such parcel arrives.
package com.google.android.gms.identitycredentials;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Its parcel creator throws on every read, so no handle is ever built from a parcel.
 */
public class PendingImportCredentialsHandle extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PendingImportCredentialsHandle> CREATOR = new Parcelable.Creator<PendingImportCredentialsHandle>() {
        @Override
        public PendingImportCredentialsHandle createFromParcel(Parcel in) {
            throw new UnsupportedOperationException("Google Play services is not here");
        }

        @Override
        public PendingImportCredentialsHandle[] newArray(int size) {
            return new PendingImportCredentialsHandle[size];
        }
    };
}
