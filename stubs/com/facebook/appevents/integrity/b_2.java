// Stand-in for a Facebook SDK integrity manager (a = instance, b = enabled, c = its settings),
// under the obfuscated name the code calls it by.
package com.facebook.appevents.integrity;

public final class b_2 {
    public static final b_2 a = new b_2();
    public static boolean b;
    public static Object c;

    private b_2() {
    }
}
