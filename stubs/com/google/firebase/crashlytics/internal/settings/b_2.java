// Stand-in for Firebase Crashlytics' SettingsController, under the obfuscated name the code calls it
// by (a = context, b.f = instance id, c.b = the settings parser, e.b = the settings file, h = the
// current settings, i = the settings task's completion source).
package com.google.firebase.crashlytics.internal.settings;

import android.content.Context;
import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

public class b_2 {
    public static final class Request {
        public String f;
    }

    public static final class Parsers {
        public Object b;
    }

    public static final class Store {
        public final File b;

        public Store(File file) {
            this.b = file;
        }
    }

    public final Context a;
    public final Request b = new Request();
    public final Parsers c = new Parsers();
    public final Store e;
    public final AtomicReference<Object> h = new AtomicReference<>();
    public final AtomicReference<Object> i = new AtomicReference<>(new o8.i_2());

    public b_2(Context context) {
        this.a = context;
        this.e = new Store(new File(context.getFilesDir(), "com.crashlytics.settings.json"));
    }
}
