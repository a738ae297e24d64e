// Stand-in for RxJava 2's Schedulers, under the name the code calls it by.
package scheduler

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

object SchedulerPool {
    /** Schedulers.io() */
    @JvmStatic
    val io: Scheduler get() = Schedulers.io()
}
