// Stand-in for Google Play services' location library: zzbq, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.location;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.app.PendingIntent;
import java.util.ArrayList;

public class zzbq extends AbstractSafeParcelable {
    public zzbq(ArrayList list, PendingIntent pendingIntent, String text) {
    }
}
