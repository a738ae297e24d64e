// Stand-in for Google Play services' common library: zal, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.common.server.response;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;

public class zal extends AbstractSafeParcelable {
    public zal(ArrayList entries, String text, int value) {
    }
}
