// Stand-in for Google Play services' common library: zac, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.common.server.converter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class zac extends AbstractSafeParcelable {
    public zac(int first, String text, int second) {
    }
}
