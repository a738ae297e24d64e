// Stand-in for Google Play services' Block Store: GetRestoreCredentialRequest, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.auth.blockstore.restorecredential;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Bundle;

public class GetRestoreCredentialRequest extends AbstractSafeParcelable {
    public GetRestoreCredentialRequest(Bundle bundle) {
    }
}
