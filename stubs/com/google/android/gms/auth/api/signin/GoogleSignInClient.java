// Stand-in for Google Sign-In's GoogleSignInClient (e = silentSignIn, whose o = add a completion
// listener). The sign-in intent opens the stand-in sign-in screen.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public class GoogleSignInClient {
    /** A silent sign-in; with nobody signed in it never completes. */
    public static final class SilentSignIn {
        public Object o(Object listener) {
            return null;
        }
    }

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(context, SignInHubActivity.class);
    }

    public SilentSignIn e() {
        return new SilentSignIn();
    }
}
