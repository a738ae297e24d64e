// Stand-in for Google Analytics for Firebase (measurement) flag code, under the obfuscated name
// the code calls it by: the holder of the
// flag set (b.get() gives it).
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class o7_2 {
    public static final Supplier<n7_2> b = q7_2::new;

    private o7_2() {
    }
}
