// Stand-in for the older Sensors Analytics SDK's SensorsDataAutoTrackHelper (package ...sdk),
// which the served SDK moved to JSHookAop; it hands the WebView hooks on to that class.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

public class SensorsDataAutoTrackHelper {
    public static void loadUrl2(View webView, String url) {
        JSHookAop.loadUrl(webView, url);
    }

    public static void loadDataWithBaseURL2(View webView, String baseUrl, String data, String mimeType,
            String encoding, String historyUrl) {
        JSHookAop.loadDataWithBaseURL(webView, baseUrl, data, mimeType, encoding, historyUrl);
    }
}
