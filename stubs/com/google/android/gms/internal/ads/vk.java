// Stand-in for Google Mobile Ads' network info (j = coarse, k = fine network type): unknown here.
package com.google.android.gms.internal.ads;

public class vk {
    public int j = -1;
    public int k = -1;
}
