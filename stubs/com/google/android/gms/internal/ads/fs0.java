// Stand-in for Tink's Bytes as shaded in Google Mobile Ads (a = the bytes; a(bytes) = copyFrom),
// under the obfuscated name the code calls it by.
package com.google.android.gms.internal.ads;

public final class fs0 {
    public final byte[] a;

    private fs0(byte[] bytes) {
        this.a = bytes;
    }

    public static fs0 a(byte[] bytes) {
        return new fs0(bytes.clone());
    }
}
