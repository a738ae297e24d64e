// Stand-in for the Facebook SDK's AccessToken companion (and RxJava's Exceptions.throwIfFatal,
// merged under the same obfuscated name), under the name the code calls them by.
package wg;

import com.facebook.AccessToken;
import io.reactivex.exceptions.Exceptions;
import org.json.JSONException;
import org.json.JSONObject;

public final class d_2 {
    private d_2() {}

    /** AccessToken.createFromJSONObject */
    public static AccessToken c(JSONObject json) throws JSONException {
        return new AccessToken(json.getString("token"));
    }

    /** AccessToken.getCurrentAccessToken */
    public static AccessToken g() { return AccessToken.getCurrentAccessToken(); }

    /** AccessToken.isCurrentAccessTokenActive */
    public static boolean j() {
        AccessToken token = AccessToken.getCurrentAccessToken();
        return token != null && !token.isExpired();
    }

    /** Exceptions.throwIfFatal */
    public static void r(Throwable t) { Exceptions.throwIfFatal(t); }
}
