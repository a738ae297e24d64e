// Stand-in for the Facebook SDK's LoginManager: logging in needs no Facebook app or web page; it
// makes "facebook-token-1" the current access token at once.
package com.facebook.login;

import androidx.fragment.app.Fragment;
import com.facebook.AccessToken;
import java.util.Collection;

public class LoginManager {
    public static final String TOKEN = "facebook-token-1";
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        AccessToken.setCurrentAccessToken(new AccessToken(TOKEN));
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
