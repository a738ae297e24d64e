// Stand-in for Facebook Audience Network's banner AdView: an empty layout, since ads load nothing.
// access$001 is the accessor to the view's own onConfigurationChanged that the code calls.
package com.facebook.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    public AdView(Context context) {
        super(context);
    }

    public static void access$001(AdView view, Configuration newConfig) {
        view.onConfigurationChanged(newConfig);
    }
}
