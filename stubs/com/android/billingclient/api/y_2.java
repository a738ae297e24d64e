// Stand-in for a Play Billing callback binder, under the obfuscated name the code calls it by
// (b = its completer: a, c = references, b = the pending future whose b is the future itself,
// d = set once a value arrived).
package com.android.billingclient.api;

import android.os.Binder;
import com.google.android.gms.internal.play_billing.p4_2;

public class y_2 extends Binder {
    public static final class Pending {
        public p4_2 b;
    }

    public static final class Completer {
        public Object a;
        public Pending b;
        public Object c;
        public boolean d;
    }

    public final Completer b = new Completer();
}
