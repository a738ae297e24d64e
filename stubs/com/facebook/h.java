// Stand-in for the Facebook SDK's AccessTokenManager (f.l() = getInstance; b.a = the token cache's
// SharedPreferences; c = setCurrentAccessToken).
package com.facebook;

import android.content.Context;
import android.content.SharedPreferences;

public final class h {
    public static final class Companion {
        private h instance;

        public synchronized h l() {
            if (instance == null) {
                instance = new h();
            }
            return instance;
        }
    }

    public static final class Cache {
        public final SharedPreferences a = s_2.a().getSharedPreferences(
                "com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE);
    }

    public static final Companion f = new Companion();
    public final Cache b = new Cache();

    /**
     * The save flag is ignored. The SDK would also cache the token and broadcast the change.
     */
    public void c(AccessToken token, boolean save) {
        AccessToken.setCurrentAccessToken(token);
    }
}
