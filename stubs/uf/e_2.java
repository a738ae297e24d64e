// Stand-in for RxJava's Schedulers, under the name the code calls it by.
package uf;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class e_2 {
    private e_2() {}

    /** Schedulers.computation() */
    public static final Scheduler b = Schedulers.computation();
    /** Schedulers.io() */
    public static final Scheduler c = Schedulers.io();
}
