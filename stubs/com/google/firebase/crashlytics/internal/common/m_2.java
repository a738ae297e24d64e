// Stand-in for Firebase Crashlytics' settings fetch, under the obfuscated name the code calls it
// by: there is no settings server, so it finds no settings.
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.Callable;

public class m_2 implements Callable<Object> {
    public m_2(Object owner, int kind) {
    }

    @Override
    public Object call() {
        return null;
    }
}
