// Stand-in for the Facebook SDK's FacebookSdk, under the obfuscated name the code calls it by:
// a() / h = application context, d = application id (d() = graph domain), h(behavior) = is that
// logging on, b() = app id, c() = executor; l, m, n = feature flags; a_4 = the SDK's lock object.
// The stand-in SDK has no app id and logs nothing.
package com.facebook;

import android.annotation.SuppressLint;
import android.content.Context;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class s_2 {
    public static String d = "";
    public static Context h = currentApplication();
    public static boolean l;
    public static boolean m;
    public static boolean n;
    public static final Object a_4 = new Object();
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private s_2() {
    }

    @SuppressLint("PrivateApi")
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    static synchronized void initialize(Context context) {
        h = context.getApplicationContext();
    }

    public static synchronized Context a() {
        if (h == null) {
            h = currentApplication();
        }
        return h;
    }

    public static String b() {
        return d;
    }

    public static Executor c() {
        return EXECUTOR;
    }

    public static String d() {
        return "facebook.com";
    }

    public static boolean h(LoggingBehavior behavior) {
        return false;
    }
}
