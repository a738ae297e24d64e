// Stand-in for RxAndroid's AndroidSchedulers, under the name the code calls it by.
package lf;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class SchedulerProvider {
    private SchedulerProvider() {}

    /** AndroidSchedulers.mainThread() */
    public static Scheduler mainThread() { return AndroidSchedulers.mainThread(); }
}
