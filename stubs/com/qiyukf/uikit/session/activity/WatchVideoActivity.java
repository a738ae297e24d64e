// Stand-in for the Qiyu customer-service SDK's video viewer (C = its popup's click handler). The
// stand-in chat has no videos, so the handler does nothing.
package com.qiyukf.uikit.session.activity;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

public class WatchVideoActivity extends Activity {
    public static void C(PopupWindow popup, View view) {
    }
}
