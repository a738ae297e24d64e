// Stand-in for a Facebook SDK integrity manager (a = instance whose a() loads its rules,
// b = enabled), under the obfuscated name the code calls it by. It loads nothing.
package com.facebook.appevents.integrity;

public final class c_2 {
    public static final c_2 a = new c_2();
    public static boolean b;

    private c_2() {
    }

    public void a() {
    }
}
