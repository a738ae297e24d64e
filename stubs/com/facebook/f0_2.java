// Stand-in for the Facebook SDK's UserSettingsManager (c = getAutoLogAppEventsEnabled): off, so
// app events are not logged.
package com.facebook;

public final class f0_2 {
    private f0_2() {
    }

    public static boolean c() {
        return false;
    }
}
