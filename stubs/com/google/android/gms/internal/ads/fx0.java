// Stand-in for a Google Mobile Ads timed task holder, under the obfuscated name the code calls it by.
package com.google.android.gms.internal.ads;

import java.util.concurrent.TimeUnit;

public class fx0 {
    public final Object a;
    public final TimeUnit b;

    public fx0(Object scheduler, TimeUnit unit) {
        this.a = scheduler;
        this.b = unit;
    }
}
