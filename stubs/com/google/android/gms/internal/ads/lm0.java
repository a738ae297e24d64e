// Stand-in for Tink's AesCtrHmacAeadParameters as shaded in Google Mobile Ads (a = AES key size,
// b = HMAC key size, e = variant), under the obfuscated name the code calls it by.
package com.google.android.gms.internal.ads;

public class lm0 {
    public final int a;
    public final int b;
    public final jm0 e;

    public lm0(int aesKeySize, int hmacKeySize, jm0 variant) {
        this.a = aesKeySize;
        this.b = hmacKeySize;
        this.e = variant;
    }
}
