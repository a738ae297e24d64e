// Stand-in for Google Play services' common library: ModuleInstallIntentResponse, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.common.moduleinstall;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.app.PendingIntent;

public class ModuleInstallIntentResponse extends AbstractSafeParcelable {
    public ModuleInstallIntentResponse(PendingIntent pendingIntent) {
    }
}
