// Stand-in for Google Play services' FIDO library: RegisterRequestParams, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.fido.u2f.api.common;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.net.Uri;
import java.util.ArrayList;

public class RegisterRequestParams extends AbstractSafeParcelable {
    public RegisterRequestParams(Integer integer, Double number, Uri uri, ArrayList registerRequests, ArrayList registeredKeys, ChannelIdValue channelIdValue, String text) {
    }
}
