// Stand-in for Google Identity Credentials' service proxy (IIdentityCredentialService), under the
// name the code calls it by: remote is the service binder.
package credentials;

import android.os.IBinder;

public class CredentialServiceProxy {
    public final IBinder remote;

    public CredentialServiceProxy(IBinder remote) {
        this.remote = remote;
    }
}
