// Stand-in for Google Play services' common library: ModuleInstallResponse, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.common.moduleinstall;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class ModuleInstallResponse extends AbstractSafeParcelable {
    public ModuleInstallResponse(int value, boolean flag) {
    }
}
