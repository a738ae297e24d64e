// Stand-in for Google Mobile Ads' RewardedAd (a = load, b = setServerSideVerificationOptions,
// c = show). Ads load nothing: every load reports "no fill" on the main thread.
package o6;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import i6.b_2;
import z5.e_2;
import z5.i_2;
import z5.l_2;

public abstract class c_2 {
    public static void a(Context context, String adUnitId, e_2 request, b_2<c_2> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(i_2.noFill()));
    }

    public abstract void b(Object serverSideVerificationOptions);

    public abstract void c(Activity activity, l_2 listener);
}
