// Stand-in for RxAndroid's AndroidSchedulers, under the name the code calls it by.
package of;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class c_2 {
    private c_2() {}

    /** AndroidSchedulers.mainThread() */
    public static Scheduler a() { return AndroidSchedulers.mainThread(); }
}
