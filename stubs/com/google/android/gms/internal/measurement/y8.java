// Stand-in for Google Analytics for Firebase (measurement) flag code, under the obfuscated name
// the code calls it by: the holder of the
// flag set (b.get() gives it).
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class y8 {
    public static final Supplier<x8_2> b = a9_2::new;

    private y8() {
    }
}
