// Stand-in for Google Mobile Ads' AdLoader.Builder creation task (zzau), under the obfuscated name
// the code calls it by: d(...) hands back the loader builder (f0_2).
package app.ads.client;

import android.content.Context;

public final class j_2 {
    public j_2(Object clientApi, Context context, String adUnitId, Object adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new f0_2();
    }
}
