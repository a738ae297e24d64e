// Stand-in for WorkManager's Data, under the name the code calls it by.
package androidx.work;

import java.util.Map;

public final class g {
    public final Data data;

    public g(Map<String, ?> values) {
        data = new Data(values);
    }

    /** Data's size check (toByteArray); throws when the data is too large. */
    public static byte[] c(g d) {
        return Data.toByteArrayInternalV1(d.data);
    }
}
