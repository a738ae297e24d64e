// Stand-in for Google Mobile Ads' NativeAd: the assets that the app reads. The stand-in SDK never
// loads one, so these are only reached by a test's own subclass.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public String getHeadline() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    /** The text the app shows when there is no advertiser (called by this obfuscated name). */
    public String a() {
        return null;
    }

    public void destroy() {
    }
}
