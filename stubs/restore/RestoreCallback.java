// Stand-in for Google Play services' restore-credential result callback binder, under the name the
// code calls it by: it completes the given task source with the service's answer.
package restore;

import android.os.Binder;

public class RestoreCallback extends Binder {
    public final o8.i_2 source;

    public RestoreCallback(o8.i_2 source) {
        this.source = source;
    }
}
