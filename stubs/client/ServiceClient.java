// Stand-in for Google Play services' GmsClient: hands out the bound service's interface.
package client;

public interface ServiceClient {
    Object getService();
}
