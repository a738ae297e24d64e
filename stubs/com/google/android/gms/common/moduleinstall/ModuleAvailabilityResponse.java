// Stand-in for Google Play services' common library: ModuleAvailabilityResponse, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.common.moduleinstall;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class ModuleAvailabilityResponse extends AbstractSafeParcelable {
    public ModuleAvailabilityResponse(int value, boolean flag) {
    }
}
