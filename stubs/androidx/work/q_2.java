// Stand-in for WorkManager's Logger, under the name the code calls it by (a() = Logger.get()).
package androidx.work;

public final class q_2 {
    public final Logger logger;

    private q_2(Logger logger) {
        this.logger = logger;
    }

    public static q_2 a() {
        return new q_2(Logger.get());
    }
}
