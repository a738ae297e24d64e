// Stand-in for Google Play services' FIDO2 PublicKeyCredentialCreationOptions. Without Google Play services it is
// never sent anywhere, so it carries nothing.
package com.google.android.gms.fido.fido2.api.common;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class PublicKeyCredentialCreationOptions extends AbstractSafeParcelable {
}
