// Stand-in for Firebase's AnalyticsConnector event logging (logEvent(origin, name, params)), under
// the name the code calls it by.
package analytics;

import android.os.Bundle;

public interface AnalyticsLogger {
    void logEvent(String origin, String name, Bundle params);
}
