// Stand-in for Google Mobile Ads' RewardItem, under the obfuscated name the code calls it by.
package com.google.android.gms.internal.ads;

public class yk {
    public final Object a;
    public final int b;

    public yk(Object source, int kind) {
        this.a = source;
        this.b = kind;
    }
}
