// Stand-in for Google Mobile Ads' InterstitialAd (a = load, b = show). Ads load nothing: every
// load reports "no fill" on the main thread.
package i6;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import z5.e_2;
import z5.i_2;

public abstract class a_2 {
    public static void a(Context context, String adUnitId, e_2 request, b_2<a_2> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(i_2.noFill()));
    }

    public abstract void b(Activity activity);
}
