// Stand-in for Google Identity's One Tap sign-in service proxy, under the obfuscated name the code
// calls it by.
package credentials;

import android.os.IBinder;

public class o_2 extends a8.a_2 {
    public o_2(IBinder remote) {
        super(remote, "com.google.android.gms.auth.api.identity.internal.ISignInService");
    }
}
