// Stand-in for Glide's Glide class (its static entry points), under the obfuscated name the code
// calls it by; it hands on to the real Glide.
package com.bumptech.glide;

import android.content.Context;
import com.bumptech.glide.manager.RequestManagerRetriever;

public final class b_2 {
    private b_2() {}

    /** Glide.get(context). */
    public static Glide a(Context context) {
        return Glide.get(context);
    }

    /** Glide's request-manager retriever (Glide.getRetriever). */
    public static RequestManagerRetriever b(Context context) {
        return Glide.get(context).getRequestManagerRetriever();
    }

    /** Glide.with(context). */
    public static RequestManager d(Context context) {
        return Glide.with(context);
    }
}
