// Stand-in for Google Play services' RemoteCall: runs a call on a connected client and completes
// the given task source.
package remote;

public interface RemoteCall {
    void accept(Object client, Object source) throws Exception;
}
