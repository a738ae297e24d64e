/*
 * Styles tab labels. a sets the tab_text view inside the tab's custom view to 18sp in colour
 * #425154 and reports the tab to SensorsDataAutoTrackHelper, while b sets it back to 13sp in
 * #717B7D. A null tab, a tab without a custom view, or a view without tab_text is left unchanged.
 */
package com.dalnetec.chk.app.ui.bookshelf;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dalnetec.chk.app.R;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class TabFontListener implements com.google.android.material.tabs.c_2 {

    @Override // com.google.android.material.tabs.c_2
    public final void a(TabLayout.Tab tab) {
        View customView;
        if (tab != null && (customView = tab.getCustomView()) != null) {
            TextView textView = (TextView) customView.findViewById(R.id.tab_text);
            if (textView != null) {
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size follows the user's font scale.
                textView.setTextSize(2, 18.0f);
            }
        }
        if (tab != null) {
            View customView2 = tab.getCustomView();
            if (customView2 != null) {
                TextView textView2 = (TextView) customView2.findViewById(R.id.tab_text);
                if (textView2 != null) {
                    textView2.setTextColor(Color.parseColor("#425154"));
                }
            }
        }
        // Runs after the styling, even when the tab is null.
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override // com.google.android.material.tabs.c_2
    public final void b(TabLayout.Tab tab) {
        View customView;
        if (tab != null && (customView = tab.getCustomView()) != null) {
            TextView textView = (TextView) customView.findViewById(R.id.tab_text);
            if (textView != null) {
                textView.setTextSize(2, 13.0f);
            }
        }
        if (tab != null) {
            View customView2 = tab.getCustomView();
            if (customView2 != null) {
                TextView textView2 = (TextView) customView2.findViewById(R.id.tab_text);
                if (textView2 != null) {
                    textView2.setTextColor(Color.parseColor("#717B7D"));
                }
            }
        }
    }
}
