// Stand-in for Google Play services' FIDO library: SignResponseData, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.fido.u2f.api.common;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class SignResponseData extends AbstractSafeParcelable {
    public SignResponseData(byte[] firstBytes, String text, byte[] secondBytes, byte[] thirdBytes) {
    }
}
