// Stand-in for WorkManager's Data.Builder, under the name the code calls it by.
package androidx.work;

import java.util.HashMap;

public final class f_2 {
    private final HashMap<String, Object> values = new HashMap<>();

    public f_2(int unused) {
    }

    /** putBoolean */
    public void b(String key, boolean value) {
        values.put(key, value);
    }

    /** build */
    public g a() {
        g d = new g(values);
        g.c(d);
        return d;
    }
}
