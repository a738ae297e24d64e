// Stand-in for Google Analytics for Firebase (measurement) flag code, under the obfuscated name
// the code calls it by: the holder of the
// flag set (b.get() gives it).
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class r6_2 {
    public static final Supplier<u6_2> b = t6::new;

    private r6_2() {
    }
}
