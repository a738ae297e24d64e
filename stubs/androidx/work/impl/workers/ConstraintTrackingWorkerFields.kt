// Stand-in for the private fields f (lock), g (constraints unmet) and h (result future) of WorkManager's ConstraintTrackingWorker, read by reflection.
package androidx.work.impl.workers

import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.i_2

private fun ConstraintTrackingWorker.field(name: String): Any? =
    ConstraintTrackingWorker::class.java.getDeclaredField(name).also { it.isAccessible = true }.get(this)

val ConstraintTrackingWorker.f: Any get() = field("f")!!

val ConstraintTrackingWorker.g: Boolean get() = field("g") as Boolean

@Suppress("UNCHECKED_CAST")
val ConstraintTrackingWorker.h: i_2<ListenableWorker.Result> get() = field("h") as i_2<ListenableWorker.Result>
