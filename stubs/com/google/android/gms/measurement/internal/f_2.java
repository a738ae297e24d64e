// Stand-in for a Google Analytics for Firebase interface under the obfuscated name the code calls
// it by; the code uses it only as a supertype.
package com.google.android.gms.measurement.internal;

public interface f_2 {
}
