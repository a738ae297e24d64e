// Stand-in for Google Mobile Ads' ad state holder (c = response info, i = the ad manager), under
// the obfuscated name the code calls it by. No ad is ever loaded into it.
package com.google.android.gms.internal.ads;

public class v4_2 {
    public Object c;
    public Object i;
}
