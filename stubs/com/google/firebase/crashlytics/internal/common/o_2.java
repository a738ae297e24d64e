// Stand-in for Firebase Crashlytics' log-breadcrumb task, under the obfuscated name the code calls
// it by; the stand-in core drops it.
package com.google.firebase.crashlytics.internal.common;

public class o_2 implements Runnable {
    public o_2(p_2 core, long elapsed, String message, int kind) {
    }

    @Override
    public void run() {
    }
}
