// Stand-in for Google Sign-In's GoogleSignInOptions, with the obfuscated members the code reads:
// k = DEFAULT_SIGN_IN; l, m, n, o = the email, openid, fitness and games scopes; S = copy the
// extensions; fields b = scopes, c = account, d = ID token requested, g = server client id,
// h = hosted domain, i = extensions, j = log session id.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GoogleSignInOptions {
    public static final Scope l = new Scope("email");
    public static final Scope m = new Scope("openid");
    public static final Scope n = new Scope("https://www.googleapis.com/auth/fitness.activity.read");
    public static final Scope o = new Scope("https://www.googleapis.com/auth/games");
    public static final GoogleSignInOptions k = new GoogleSignInOptions(3, new ArrayList<>(), null,
            false, false, false, null, null, new HashMap<>(), null);

    public final int a;
    public final ArrayList<Scope> b;
    public final Object c;
    public final boolean d;
    public final boolean e;
    public final boolean f;
    public final String g;
    public final String h;
    public final Object i;
    public final String j;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Object account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, Object extensions, String logSessionId) {
        this.a = version;
        this.b = scopes;
        this.c = account;
        this.d = idTokenRequested;
        this.e = serverAuthCodeRequested;
        this.f = forceCodeForRefreshToken;
        this.g = serverClientId;
        this.h = hostedDomain;
        this.i = extensions;
        this.j = logSessionId;
    }

    public static Map<Object, Object> S(Object extensions) {
        Map<Object, Object> copy = new HashMap<>();
        if (extensions instanceof Map) {
            copy.putAll((Map<?, ?>) extensions);
        }
        return copy;
    }
}
