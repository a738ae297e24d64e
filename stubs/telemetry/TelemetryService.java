// Stand-in for Google Play services' telemetry logging service proxy.
package telemetry;

import android.os.IBinder;
import binder.ServiceProxy;

public class TelemetryService extends ServiceProxy {
    public TelemetryService(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
