// Stand-in for the LINE SDK's LineLoginApi: the login intent opens the stand-in LINE login screen,
// which answers with the token "line-token-1" (the stand-in server maps it to a user);
// getLoginResultFromIntent reads that answer.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity;

public final class LineLoginApi {
    public static final String TOKEN = "line-token-1";
    private static final String EXTRA_TOKEN = "com.linecorp.linesdk.auth.ACCESS_TOKEN";

    private LineLoginApi() {
    }

    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        return new Intent(context, LineAuthenticationActivity.class);
    }

    /** The answer the stand-in LINE login screen gives. */
    public static Intent resultIntent() {
        return new Intent().putExtra(EXTRA_TOKEN, TOKEN);
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        return new LineLoginResult(intent == null ? null : intent.getStringExtra(EXTRA_TOKEN));
    }
}
