// Stand-in for Google Mobile Ads' start-up singleton (zzej), under the obfuscated name the code
// calls it by: a = start-up lock, b = starting, c = started, d = client lock, f = client API
// (y0_2), g = request configuration. Start-up completes without loading anything.
package app.ads.client;

import android.content.Context;

public final class w1_2 {
    private static final w1_2 INSTANCE = new w1_2();

    public final Object a = new Object();
    public boolean b;
    public boolean c;
    public final Object d = new Object();
    public Object f;
    public Object g = new z5.o_2();

    /** The one instance. */
    public static w1_2 e() {
        return INSTANCE;
    }

    /** Makes the client API ready; the stand-in client does nothing. */
    public void a(Context context) {
        if (f == null) {
            f = new y0_2() {
                @Override
                public void P0(Object listener) {
                }

                @Override
                public void b2(Object adapterCreator) {
                }
            };
        }
    }

    /** Finishes start-up: nothing to load, so it is simply marked done. */
    public void m(Context context) {
        synchronized (a) {
            b = false;
            c = true;
        }
    }
}
