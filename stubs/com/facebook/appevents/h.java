// Stand-in for the Facebook SDK's AppEventQueue (c = flush): nothing is queued, so nothing to send.
package com.facebook.appevents;

public final class h {
    private h() {
    }

    public static void c(FlushReason reason) {
    }
}
