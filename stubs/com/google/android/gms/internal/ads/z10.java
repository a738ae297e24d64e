// Stand-in for a Google Mobile Ads internal type, under the obfuscated name the code calls it by;
// the code only passes it along.
package com.google.android.gms.internal.ads;

public class z10 {
}
