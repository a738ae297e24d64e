// Stand-in for the Facebook SDK's server protocol (d = the dialog authority).
package com.facebook.internal;

public final class i_2 {
    private i_2() {
    }

    public static String d() {
        return "m.facebook.com";
    }
}
