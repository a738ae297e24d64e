// Stand-in for Google Play services' FIDO2 service proxy (a = remote binder, b = interface
// descriptor), under the obfuscated name the code calls it by.
package com.google.android.gms.internal.fido;

import android.os.IBinder;

public class t0_2 {
    public final IBinder a;
    public final String b;

    public t0_2(IBinder remote, String descriptor) {
        this.a = remote;
        this.b = descriptor;
    }
}
