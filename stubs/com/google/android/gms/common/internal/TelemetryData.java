// Stand-in for Google Play services' TelemetryData. Without Google Play services it is
// never sent anywhere, so it carries nothing.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class TelemetryData extends AbstractSafeParcelable {
}
