// Stand-in for Tink's AesCtrHmacAeadKey as shaded in Google Mobile Ads, under the obfuscated name
// the code calls it by.
package com.google.android.gms.internal.ads;

public class em0 {
    public final int a;

    public em0(int kind) {
        this.a = kind;
    }
}
