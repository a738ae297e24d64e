// Stand-in for Google Analytics for Firebase's event listener (OnEventListener), under the name the
// code calls it by.
package events;

import android.os.Bundle;

public interface MeasurementEventListener {
    void onEvent(String origin, String name, Bundle params, long timestampInMillis);
}
