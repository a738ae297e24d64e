// Stand-in for Google Analytics for Firebase's flag-value supplier (zza = the value), under the
// obfuscated name the code calls it by.
package com.google.android.gms.measurement.internal;

public interface b0_2 {
    Object zza();
}
