// Stand-in for Firebase Crashlytics' report with its session id (b = session id, c = report file),
// under the obfuscated name the code calls it by.
package com.google.firebase.crashlytics.internal.common;

import java.io.File;

public class a_2 {
    public final String b;
    public final File c;

    public a_2(String sessionId, File file) {
        this.b = sessionId;
        this.c = file;
    }
}
