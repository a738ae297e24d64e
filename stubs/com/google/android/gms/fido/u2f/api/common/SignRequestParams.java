// Stand-in for Google Play services' FIDO library: SignRequestParams, as the code's parcel creator makes it. Without Google Play
// services no such parcel arrives, so it keeps nothing.
package com.google.android.gms.fido.u2f.api.common;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.net.Uri;
import java.util.ArrayList;

public class SignRequestParams extends AbstractSafeParcelable {
    public SignRequestParams(Integer integer, Double number, Uri uri, byte[] bytes, ArrayList registeredKeys, ChannelIdValue channelIdValue, String text) {
    }
}
