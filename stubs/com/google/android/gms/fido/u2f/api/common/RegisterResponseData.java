// Stand-in for Google Play services' FIDO library: RegisterResponseData, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.fido.u2f.api.common;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class RegisterResponseData extends AbstractSafeParcelable {
    public RegisterResponseData(String firstString, String secondString, byte[] bytes) {
    }
}
