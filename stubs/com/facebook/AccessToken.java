// Stand-in for the Facebook SDK's AccessToken: the current token is the one the stand-in
// LoginManager hands out, a token string that the stand-in server maps to a user.
package com.facebook;

public final class AccessToken {
    private static AccessToken current;
    /** The token string (read by this obfuscated name too). */
    public final String e;

    public AccessToken(String token) {
        this.e = token;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return current;
    }

    public static synchronized void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    public String getToken() {
        return e;
    }

    public boolean isExpired() {
        return false;
    }
}
