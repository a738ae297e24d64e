// Stand-in for Google Identity Credentials' API client (a GmsClient), under the name the code calls
// it by: getService() is its connected service.
package credentials;

public class CredentialClient {
    protected Object service;

    public Object getService() {
        return service;
    }
}
