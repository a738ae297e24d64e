// Stand-in for Google Identity Services' SavePasswordRequest. Without Google Play services it is
// never sent anywhere, so it carries nothing.
package com.google.android.gms.auth.api.identity;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class SavePasswordRequest extends AbstractSafeParcelable {
}
