// Stand-in for Google Play services' common library: ApiFeatureRequest, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.common.moduleinstall.internal;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;

public class ApiFeatureRequest extends AbstractSafeParcelable {
    public ApiFeatureRequest(ArrayList features, boolean flag, String firstText, String secondText) {
    }
}
