// Stand-in for Google Play services' common library: zan, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.common.server.response;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;

public class zan extends AbstractSafeParcelable {
    public zan(ArrayList entries, String text, int value) {
    }
}
