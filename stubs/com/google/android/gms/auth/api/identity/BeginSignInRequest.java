// Stand-in for Google Identity Services' BeginSignInRequest (One Tap sign-in). Without Google Play services it is
// never sent anywhere, so it carries nothing.
package com.google.android.gms.auth.api.identity;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class BeginSignInRequest extends AbstractSafeParcelable {
}
