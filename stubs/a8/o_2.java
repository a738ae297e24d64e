// Stand-in for Google Identity's sign-in service proxy, under the obfuscated name the code calls
// it by.
package a8;

import android.os.IBinder;

public class o_2 extends a_2 {
    public o_2(IBinder remote) {
        super(remote, "com.google.android.gms.auth.api.identity.internal.ISignInService");
    }
}
