// Stand-in for Google Mobile Ads: zzl, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Bundle;
import java.util.ArrayList;

public class zzl extends AbstractSafeParcelable {
    /** The request's extras, its requesting client and request agent, which the code reads. */
    public Bundle c;
    public Object s;
    public Object x;

    public zzl(Object field1, Object field2, Object field3, Object field4, Object field5, Object field6, int currentField7, Object field8, Object field9, Object field10, Object field11, Object field12, Object field13, Object field14, Object field15, Object field16, Object field17, boolean field18, zzc field19, int field20, String field21, ArrayList field22, int field23, String field24, int field25) {
    }
}
