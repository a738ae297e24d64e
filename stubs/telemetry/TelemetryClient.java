// Stand-in for Google Play services' telemetry client: Play services is not here, so no service is
// ever bound.
package telemetry;

import client.ServiceClient;

public class TelemetryClient implements ServiceClient {
    private TelemetryService service;

    @Override
    public Object getService() {
        if (service == null) throw new IllegalStateException("Not connected to the telemetry service");
        return service;
    }
}
