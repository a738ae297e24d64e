// Stand-in for Firebase Crashlytics' handle-uncaught-exception task, under the obfuscated name the
// code calls it by: crash reports record nothing here.
package com.google.firebase.crashlytics.internal.common;

import com.google.firebase.crashlytics.internal.settings.b_2;
import java.util.concurrent.Callable;

public class i_2 implements Callable<Object> {
    public i_2(Object controller, long timestamp, Throwable error, Thread thread, b_2 settings) {
    }

    @Override
    public Object call() {
        return null;
    }
}
