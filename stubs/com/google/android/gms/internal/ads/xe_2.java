// Stand-in for Google Mobile Ads' local ad-manager creator (p = make an ad manager for a size, unit
// and kind), under the obfuscated name the code calls it by: there are no local ad managers here.
package com.google.android.gms.internal.ads;

import android.content.Context;
import com.google.android.gms.ads.internal.client.zzq;

public class xe_2 {
    public Object p(Context context, zzq adSize, String adUnitId, Object requestOptions, int kind) {
        return null;
    }
}
