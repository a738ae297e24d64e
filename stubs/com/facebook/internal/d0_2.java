// Stand-in for the Facebook SDK's Logger (d = its companion; e = tokens masked in logs).
package com.facebook.internal;

import java.util.HashMap;

public final class d0_2 {
    public static final Object d = new Object();
    public static final HashMap<String, String> e = new HashMap<>();

    private d0_2() {
    }
}
