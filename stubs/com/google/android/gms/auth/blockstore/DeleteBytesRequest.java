// Stand-in for Google Play services' Block Store: DeleteBytesRequest, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.auth.blockstore;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;

public class DeleteBytesRequest extends AbstractSafeParcelable {
    public DeleteBytesRequest(ArrayList list, boolean flag) {
    }
}
