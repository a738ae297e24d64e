// Stand-in for Google Play services' GoogleApiClient (a = the set of all clients, used as a lock).
package com.google.android.gms.common.api;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class h {
    public static final Set<Object> a = Collections.newSetFromMap(new WeakHashMap<>());

    private h() {
    }
}
