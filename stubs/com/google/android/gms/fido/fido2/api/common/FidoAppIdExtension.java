// Stand-in for Google Play services' FIDO library: FidoAppIdExtension, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.fido.fido2.api.common;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class FidoAppIdExtension extends AbstractSafeParcelable {
    public FidoAppIdExtension(String value) {
    }
}
