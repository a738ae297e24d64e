// Stand-in for Google Mobile Ads' InterstitialAd implementation (c = its ad service, z0 = set the
// full-screen callback). The stand-in SDK never loads one.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import i6.a_2;

public class hg_2 extends a_2 {
    public interface Service {
        void z0(Object callback);
    }

    public Service c;

    @Override
    public void b(Activity activity) {
    }
}
