// Stand-in for a Google measurement value provider, under the obfuscated name the code calls it
// by.
package com.google.android.gms.measurement.internal;

public interface w_2 {
    Object get();
}
