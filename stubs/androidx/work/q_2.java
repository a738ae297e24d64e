// Stand-in for WorkManager's Logger, under the name the code calls it by.
package androidx.work;

public final class q_2 {
    private q_2() {
    }

    /** Logger.get() */
    public static Logger a() {
        return Logger.get();
    }
}
