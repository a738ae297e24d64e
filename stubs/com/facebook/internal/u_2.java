// Stand-in for the Facebook SDK's FeatureManager (a = instance; a(callback, feature) = checkFeature).
// No feature is on in the stand-in SDK, so the callbacks are not called.
package com.facebook.internal;

public final class u_2 {
    public static final Object a = new Object();

    private u_2() {
    }

    public static void a(p_2 callback, FeatureManager$Feature feature) {
    }
}
