// Stand-in for the LINE SDK's LineLoginApi: the login intent carries the answer that the LINE app
// would give, the token "line-token-1", which the stand-in server maps to a user; it comes back
// as the activity result and getLoginResultFromIntent reads it.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

public final class LineLoginApi {
    public static final String TOKEN = "line-token-1";
    private static final String EXTRA_TOKEN = "com.linecorp.linesdk.auth.ACCESS_TOKEN";

    private LineLoginApi() {
    }

    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        return new Intent("com.linecorp.linesdk.auth.LOGIN").putExtra(EXTRA_TOKEN, TOKEN);
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        return new LineLoginResult(intent == null ? null : intent.getStringExtra(EXTRA_TOKEN));
    }
}
