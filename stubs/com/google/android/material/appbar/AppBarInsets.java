// Reaches AppBarLayout's package-private inset handling, which the app's merged insets listener
// (TaggedHolder kind 15) repeats: keep the insets when the bar fits system windows, and draw the
// status-bar foreground only with a top inset.
package com.google.android.material.appbar;

import androidx.core.view.WindowInsetsCompat;

public final class AppBarInsets {
    private AppBarInsets() {}

    public static WindowInsetsCompat apply(AppBarLayout appBar, WindowInsetsCompat insets) {
        return appBar.onWindowInsetChanged(insets);
    }
}
