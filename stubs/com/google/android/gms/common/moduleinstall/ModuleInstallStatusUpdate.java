// Stand-in for Google Play services' common library: ModuleInstallStatusUpdate, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.common.moduleinstall;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class ModuleInstallStatusUpdate extends AbstractSafeParcelable {
    public ModuleInstallStatusUpdate(int first, int second, Long firstLong, Long secondLong, int third) {
    }
}
