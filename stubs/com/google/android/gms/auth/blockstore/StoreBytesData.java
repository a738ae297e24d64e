// Stand-in for Google Play services' Block Store: StoreBytesData, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.auth.blockstore;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class StoreBytesData extends AbstractSafeParcelable {
    public StoreBytesData(String key, boolean flag, byte[] bytes) {
    }
}
