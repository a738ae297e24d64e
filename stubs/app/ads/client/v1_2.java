// Stand-in for Google Mobile Ads' background start-up task, under the obfuscated name the code
// calls it by: it finishes start-up (w1_2.m) off the calling thread.
package app.ads.client;

import android.content.Context;

public final class v1_2 implements Runnable {
    private final w1_2 init;
    private final Context context;

    public v1_2(w1_2 init, Context context, int kind) {
        this.init = init;
        this.context = context;
    }

    @Override
    public void run() {
        init.m(context);
    }
}
