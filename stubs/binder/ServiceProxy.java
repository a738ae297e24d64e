// Stand-in for Google Play services' binder proxy base: the remote binder and its interface token.
package binder;

import android.os.IBinder;

public class ServiceProxy {
    private final IBinder remote;
    private final String descriptor;

    public ServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public IBinder getRemote() {
        return remote;
    }

    public String getDescriptor() {
        return descriptor;
    }
}
