// Stand-in for the Facebook SDK's RemoteServiceWrapper (on-device processing), under the
// obfuscated name the code calls it by. The stand-in SDK sends no events.
package s4;

import com.facebook.appevents.AppEvent;
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper;
import java.util.List;

public final class d_2 {
    public static final d_2 a = new d_2();

    private d_2() {}

    /** Sends the events to the remote service. */
    public void b(RemoteServiceWrapper.EventType type, String applicationId, List<AppEvent> events) {}
}
