// Stand-in for Google Mobile Ads' logger (r = info, y = warning, B = error with a throwable).
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class xi {
    private static final String TAG = "Ads";

    private xi() {
    }

    public static void r(String message) {
        Log.i(TAG, message);
    }

    public static void y(String message) {
        Log.w(TAG, message);
    }

    public static void B(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
