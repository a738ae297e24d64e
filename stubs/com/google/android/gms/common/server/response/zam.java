// Stand-in for Google Play services' common library: zam, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.common.server.response;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class zam extends AbstractSafeParcelable {
    public zam(int value, String text, Object jsonField) {
    }
}
