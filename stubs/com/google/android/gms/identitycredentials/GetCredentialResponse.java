// Stand-in for Google Play services' Identity Credentials: GetCredentialResponse, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.identitycredentials;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class GetCredentialResponse extends AbstractSafeParcelable {
    public GetCredentialResponse(Credential cred) {
    }
}
