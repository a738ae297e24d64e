// Stand-in for Google Sign-In's SignInHubActivity (d = result code, e = result data).
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;

public class SignInHubActivity extends Activity {
    public int d;
    public Intent e;
}
