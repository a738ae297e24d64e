// Stand-in for Google Play services' common library: zaa, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.common.server.converter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class zaa extends AbstractSafeParcelable {
    public zaa(int value, StringToIntConverter converter) {
    }
}
