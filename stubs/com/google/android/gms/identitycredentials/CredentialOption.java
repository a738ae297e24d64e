// Stand-in for Google Play services' Identity Credentials: CredentialOption, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.identitycredentials;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class CredentialOption extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CredentialOption> CREATOR = new Parcelable.Creator<CredentialOption>() {
        @Override
        public CredentialOption createFromParcel(Parcel in) {
            throw new UnsupportedOperationException("Google Play services is not here");
        }

        @Override
        public CredentialOption[] newArray(int size) {
            return new CredentialOption[size];
        }
    };

    public CredentialOption(String firstString, Bundle firstBundle, Bundle secondBundle, String fourthString, String secondString, String thirdString) {
    }
}
