// Stand-in for a Google Play services result callback binder, under the obfuscated name the code
// calls it by; with no Play services behind it, nothing calls it.
package com.google.android.gms.internal.appset;

import android.os.Binder;

public class f_2 extends Binder {
    public final Object a;
    public final int b;

    public f_2(Object completion, int kind) {
        this.a = completion;
        this.b = kind;
    }
}
