// Stand-in for Google Play services' sign-in library: zaa, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.content.Intent;

public class zaa extends AbstractSafeParcelable {
    public zaa(int first, int second, Intent intent) {
    }
}
