// Stand-in for Google Mobile Ads' mediation adapter creator, under the obfuscated name the code
// calls it by; the stand-in SDK has no adapters.
package com.google.android.gms.internal.ads;

public class lh_2 {
}
