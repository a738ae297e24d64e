// Stand-in for Google Play services' Identity Credentials: PendingGetCredentialHandle, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.identitycredentials;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public class PendingGetCredentialHandle extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PendingGetCredentialHandle> CREATOR = new Parcelable.Creator<PendingGetCredentialHandle>() {
        @Override
        public PendingGetCredentialHandle createFromParcel(Parcel in) {
            throw new UnsupportedOperationException("Google Play services is not here");
        }

        @Override
        public PendingGetCredentialHandle[] newArray(int size) {
            return new PendingGetCredentialHandle[size];
        }
    };

    public PendingGetCredentialHandle(PendingIntent pendingIntent) {
    }
}
