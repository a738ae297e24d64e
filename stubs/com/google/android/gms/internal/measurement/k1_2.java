// Stand-in for Google Analytics for Firebase's queued listener registration, under the obfuscated
// name the code calls it by.
package com.google.android.gms.internal.measurement;

public class k1_2 {
    public k1_2(c1_2 measurement, a1_2 listener) {
    }
}
