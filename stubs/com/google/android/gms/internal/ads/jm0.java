// Stand-in for Tink's AesCtrHmacAeadParameters.Variant as shaded in Google Mobile Ads (c = CRUNCHY,
// d = TINK, e = NO_PREFIX), under the obfuscated name the code calls it by.
package com.google.android.gms.internal.ads;

public final class jm0 {
    public static final jm0 c = new jm0("CRUNCHY");
    public static final jm0 d = new jm0("TINK");
    public static final jm0 e = new jm0("NO_PREFIX");

    private final String name;

    private jm0(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
