// Stand-in for Google Analytics for Firebase (measurement) flag code, under the obfuscated name
// the code calls it by: the flag set's interface.
package com.google.android.gms.internal.measurement;

public interface n7_2 {
}
