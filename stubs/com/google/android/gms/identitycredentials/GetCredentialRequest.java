// Stand-in for Google Play services' Identity Credentials: GetCredentialRequest, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.identitycredentials;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Bundle;
import android.os.ResultReceiver;
import java.util.ArrayList;

public class GetCredentialRequest extends AbstractSafeParcelable {
    public GetCredentialRequest(ArrayList options, Bundle bundle, String text, ResultReceiver receiver) {
    }
}
