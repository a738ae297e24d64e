// Stand-in for Google Analytics for Firebase's event-listener proxy, under the obfuscated name the
// code calls it by.
package com.google.android.gms.internal.measurement;

public class a1_2 {
    public final Object a;

    public a1_2(Object listener) {
        this.a = listener;
    }
}
