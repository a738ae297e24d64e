// Stand-in for Google Analytics for Firebase (measurement) flag code, under the obfuscated name
// the code calls it by: the holder of the
// flag set (b.get() gives it).
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class s8_2 {
    public static final Supplier<r8_2> b = u8_2::new;

    private s8_2() {
    }
}
