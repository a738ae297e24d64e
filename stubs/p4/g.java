// Stand-in for the Facebook SDK's app-event flush helper, under the obfuscated name the code calls
// it by: r = the pending events. The stand-in SDK sends no events.
package p4;

import java.util.ArrayList;
import java.util.List;

public class g {
    public final List<Object> r = new ArrayList<>();

    /** Flushes the events. */
    public void d(List<?> events, Object flushState) {}
}
