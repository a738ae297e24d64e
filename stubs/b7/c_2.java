// Stand-in for Google Play services' GoogleApiAvailability, under the name the code calls it by;
// it hands on to the GoogleApiAvailability stand-in.
package b7;

import android.content.Context;
import com.google.android.gms.common.GoogleApiAvailability;

public final class c_2 {
    /** getInstance() */
    public static final c_2 d = new c_2();

    /** isGooglePlayServicesAvailable(context, minVersion) */
    public int c(Context context, int minVersion) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }
}
