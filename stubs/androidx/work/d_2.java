// Stand-in for WorkManager's Constraints, under the name the code calls it by.
package androidx.work;

import java.util.Set;

public final class d_2 {
    public final Constraints constraints;

    public d_2(NetworkType networkType, boolean requiresCharging, boolean requiresDeviceIdle,
            boolean requiresBatteryNotLow, boolean requiresStorageNotLow, long triggerDelayMillis,
            long triggerMaxDelayMillis, Set<Constraints.ContentUriTrigger> triggers) {
        constraints = new Constraints(networkType, requiresCharging, requiresDeviceIdle,
                requiresBatteryNotLow, requiresStorageNotLow, triggerDelayMillis,
                triggerMaxDelayMillis, triggers);
    }
}
