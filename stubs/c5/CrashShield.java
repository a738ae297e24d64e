// Stand-in for the Facebook SDK's CrashShieldHandler, under the names the code calls it by: an
// object (or class) whose code threw once is marked, and its guarded code is skipped after that.
package c5;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CrashShield {
    private static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private CrashShield() {}

    /** Whether the object's guarded code threw before. */
    public static boolean isCrashing(Object o) { return crashing.contains(o); }

    /** Marks the object as crashing. */
    public static void handleThrowable(Object o, Throwable t) { if (o != null) crashing.add(o); }

    /** The same check for a class. */
    public static boolean isDisabled(Class<?> c) { return isCrashing(c); }

    /** The same mark for a class. */
    public static void report(Class<?> c, Throwable t) { handleThrowable(c, t); }
}
