// Stand-in for Google Mobile Ads' NativeAd, under the obfuscated name the code calls it by. The
// stand-in SDK never loads one.
package m6;

import com.google.android.gms.ads.nativead.NativeAd;

public abstract class b_2 extends NativeAd {
}
