// Stand-in for Google Play services' FIDO library: FidoCredentialDetails, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.fido.fido2.api.common;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.accounts.Account;

public class FidoCredentialDetails extends AbstractSafeParcelable {
    public FidoCredentialDetails(String firstString, String secondString, byte[] firstBytes, byte[] secondBytes, boolean firstFlag, boolean secondFlag, long longValue, Account account, boolean thirdFlag) {
    }
}
