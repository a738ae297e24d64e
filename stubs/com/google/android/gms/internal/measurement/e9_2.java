// Stand-in for Google Analytics for Firebase (measurement) flag code, under the obfuscated name
// the code calls it by: the holder of the
// flag set (b.get() gives it).
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class e9_2 {
    public static final Supplier<d9_2> b = g9_2::new;

    private e9_2() {
    }
}
