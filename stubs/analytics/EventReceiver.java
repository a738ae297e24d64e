// Stand-in for Crashlytics' analytics event receiver (AnalyticsEventReceiver), under the name the
// code calls it by.
package analytics;

import android.os.Bundle;

public interface EventReceiver {
    void logEvent(Bundle bundle, String name);
}
