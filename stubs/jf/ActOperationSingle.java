// Stand-in for an RxJava Flowable factory (intervalRange), under the name the code calls it by.
package jf;

import io.reactivex.Flowable;
import java.util.concurrent.TimeUnit;

public final class ActOperationSingle {
    private ActOperationSingle() {}

    /** count ticks 0, 1, ... one unit apart, the first at once, then complete (a countdown) */
    public static Flowable<Long> e(long count, TimeUnit unit) { return Flowable.intervalRange(0, count, 0, 1, unit); }
}
