// Stand-in for an RxJava Flowable factory (intervalRange), under the name the code calls it by.
package streams;

import io.reactivex.Flowable;
import java.util.concurrent.TimeUnit;

public final class TimerSource {
    private TimerSource() {}

    /** count ticks 0, 1, ... one unit apart, the first at once, then complete (a countdown) */
    public static Flowable<Long> start(long count, TimeUnit unit) { return Flowable.intervalRange(0, count, 0, 1, unit); }
}
