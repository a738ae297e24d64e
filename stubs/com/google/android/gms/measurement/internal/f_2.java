// Stand-in for a Google Analytics for Firebase interface under the obfuscated name the code calls
// it by (c = a value looked up by two keys).
package com.google.android.gms.measurement.internal;

public interface f_2 {
    String c(String first, String second);
}
