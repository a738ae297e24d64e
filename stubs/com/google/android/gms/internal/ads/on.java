// Stand-in for Google Mobile Ads' event logger (k = log an event with its bundle): logs nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

public final class on {
    private on() {
    }

    public static void k(Context context, String version, Bundle bundle, Object onDone) {
    }
}
