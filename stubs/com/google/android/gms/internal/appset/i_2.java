// Stand-in for Play services' app set ID client pair, under the obfuscated name the code calls it
// by: b is the fallback that gives the ID kept on the device (one per process here).
package com.google.android.gms.internal.appset;

import java.util.UUID;
import tasks.Task;
import taskutil.TaskResults;

public class i_2 {
    public final Fallback b = new Fallback();

    public static class Fallback {
        private final String id = UUID.randomUUID().toString();

        public Task a() {
            return TaskResults.forResult(id);
        }
    }
}
