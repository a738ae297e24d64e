// Stand-in for the Facebook SDK's FetchedAppSettingsManager (a = instance, e = waiting callbacks,
// d = load settings, h = the settings of an app). There are no settings to fetch.
package com.facebook.internal;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class z_2 {
    public static final Object a = new Object();
    public static final ConcurrentLinkedQueue<Object> e = new ConcurrentLinkedQueue<>();

    private z_2() {
    }

    public static void d() {
    }

    public static x_2 h(String applicationId, boolean forceRequest) {
        return null;
    }
}
