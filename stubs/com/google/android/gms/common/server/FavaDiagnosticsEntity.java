// Stand-in for Google Play services' common library: FavaDiagnosticsEntity, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.common.server;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class FavaDiagnosticsEntity extends AbstractSafeParcelable {
    public FavaDiagnosticsEntity(int first, String text, int second) {
    }
}
