// Stand-in for Google Play services' FIDO parcel helper (a = its shared instance), under the
// obfuscated name the code calls it by.
package com.google.android.gms.internal.fido;

public final class g {
    public static final g a = new g();

    private g() {
    }
}
