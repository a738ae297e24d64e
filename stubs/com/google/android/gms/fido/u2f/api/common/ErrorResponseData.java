// Stand-in for Google Play services' FIDO library: ErrorResponseData, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.fido.u2f.api.common;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class ErrorResponseData extends AbstractSafeParcelable {
    public ErrorResponseData(int code, String text) {
    }
}
