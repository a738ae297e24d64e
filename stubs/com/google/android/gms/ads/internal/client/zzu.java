// Stand-in for Google Mobile Ads: zzu, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Bundle;

public class zzu extends AbstractSafeParcelable {
    public zzu(String field1, long field2, zze field3, Bundle field4, String field5, String field6, String field7, String field8) {
    }
}
