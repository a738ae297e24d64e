// Stand-in for Google Identity Credentials' result callback binder, under the name the code calls
// it by: it completes the given task source with the service's answer.
package credentials;

import android.os.Binder;

public class CredentialResultCallback extends Binder {
    public final o8.i_2 source;

    public CredentialResultCallback(o8.i_2 source) {
        this.source = source;
    }
}
