// Stand-in for Google Mobile Ads' request parcel maker (zzp.zza), under the obfuscated name the
// code calls it by; the stand-in loader drops the result.
package app.ads.client;

import android.content.Context;

public final class j2_2 {
    private j2_2() {
    }

    public static Object a(Context context, t1_2 request) {
        return request;
    }
}
