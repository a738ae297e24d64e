// Stand-in for Google Play services' sign-in library: zag, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;

public class zag extends AbstractSafeParcelable {
    public zag(String text, ArrayList list) {
    }
}
