// Stand-in for Firebase Crashlytics' breadcrumb handler (a = the core it writes to), under the
// obfuscated name the code calls it by.
package com.google.firebase.crashlytics.internal.common;

public class n_2 {
    public final p_2 a;

    public n_2(p_2 core) {
        this.a = core;
    }
}
