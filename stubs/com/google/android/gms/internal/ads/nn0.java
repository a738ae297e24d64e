// Stand-in for a parser or serializer shaded in Google Mobile Ads (Tink; a = what it handles),
// under the obfuscated name the code calls it by.
package com.google.android.gms.internal.ads;

public class nn0 {
    public final Object a;

    public nn0(Object key) {
        this.a = key;
    }
}
