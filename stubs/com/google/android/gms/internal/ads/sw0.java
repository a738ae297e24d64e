// Stand-in for a Google Mobile Ads channel part, under the obfuscated name the code calls it by.
package com.google.android.gms.internal.ads;

public class sw0 {
}
