// Stand-in for the Qiyu customer-service SDK's popup menu (b = item click handler: no-op).
package com.qiyukf.unicorn.widget;

import android.view.View;

public class FullPopupMenu {
    public static void b(FullPopupMenu menu, int index, View view) {
    }
}
