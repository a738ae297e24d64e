// Stand-in for a Google Mobile Ads scheduler part, under the obfuscated name the code calls it by.
package com.google.android.gms.internal.ads;

public class p30 {
}
