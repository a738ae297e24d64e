// Stand-in for Google Mobile Ads' MediaView: a frame for a native ad's media; the stand-in SDK never loads media.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import app.ads.client.y1_2;

public class MediaView extends FrameLayout {
    private y1_2 mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(y1_2 mediaContent) {
        this.mediaContent = mediaContent;
    }
}
