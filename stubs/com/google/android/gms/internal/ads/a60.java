// Stand-in for Tink's SecretBytes as shaded in Google Mobile Ads (b = the key bytes), under the
// obfuscated name the code calls it by.
package com.google.android.gms.internal.ads;

public class a60 {
    public final Object b;

    public a60(fs0 bytes) {
        this.b = bytes;
    }
}
