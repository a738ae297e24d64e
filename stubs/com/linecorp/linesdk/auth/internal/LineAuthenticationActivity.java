// Stand-in for the LINE SDK's login screen: it asks nothing and at once answers the caller with
// the stand-in user's token ("line-token-1"), as the LINE app would after the user agreed.
package com.linecorp.linesdk.auth.internal;

import android.app.Activity;
import android.os.Bundle;
import com.linecorp.linesdk.auth.LineLoginApi;

public class LineAuthenticationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, LineLoginApi.resultIntent());
        finish();
    }
}
