// Stand-in for the Facebook SDK's ProfileManager (f.j() = getInstance, g = the instance, b = the
// profile cache, c = current profile, a = setCurrentProfile).
package com.facebook;

public final class k_2 {
    public static final class Provider {
        public synchronized k_2 j() {
            if (g == null) {
                g = new k_2(null, new j_2(1), false);
            }
            return g;
        }
    }

    public static final Provider f = new Provider();
    public static k_2 g;

    public final Object b;
    public Profile c;

    public k_2(Object broadcastManager, j_2 profileCache, boolean unused) {
        this.b = profileCache;
    }

    public void a(Profile profile, boolean save) {
        c = profile;
    }
}
