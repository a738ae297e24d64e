// Stand-in for Google Play services' sign-in library: zai, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.zat;

public class zai extends AbstractSafeParcelable {
    public zai(int value, zat payload) {
    }
}
