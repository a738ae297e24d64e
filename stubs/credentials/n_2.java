// Stand-in for Google Identity's credential-saving service proxy, under the obfuscated name the
// code calls it by.
package credentials;

import android.os.IBinder;

public class n_2 extends a8.a_2 {
    public n_2(IBinder remote) {
        super(remote, "com.google.android.gms.auth.api.identity.internal.ICredentialSavingService");
    }
}
