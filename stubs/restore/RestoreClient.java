// Stand-in for Google Play services' restore-credential API client (a GmsClient), under the name
// the code calls it by: getService() is its connected service proxy.
package restore;

import client.ServiceClient;

public class RestoreClient implements ServiceClient {
    protected Object service;

    @Override
    public Object getService() {
        return service;
    }
}
