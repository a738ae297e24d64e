// Stand-in for Google Play services' IRestoreCredentialService proxy, under the name the code calls
// it by: remote is the service binder.
package restore;

import android.os.IBinder;

public class RestoreServiceProxy implements RestoreService {
    public final IBinder remote;

    public RestoreServiceProxy(IBinder remote) {
        this.remote = remote;
    }
}
