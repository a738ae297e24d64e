// Stand-in for the Firebase analytics-connector event listener that Crashlytics registers (it gets
// each analytics event's bundle), under the name the code calls it by.
package events;

import android.os.Bundle;

public interface EventReceiver {
    void onEvent(Bundle bundle);
}
