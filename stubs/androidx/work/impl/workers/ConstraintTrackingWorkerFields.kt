// Stand-in for the fields f (lock), g (constraints unmet) and h (result future) of the older, Java
// ConstraintTrackingWorker, which TaskRunnable's branch 6 reads. WorkManager 2.11's worker is a
// CoroutineWorker without them, and nothing constructs TaskRunnable with kind 6, so reading one fails.
package androidx.work.impl.workers

import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.i_2

private fun missing(name: String): Nothing =
    throw UnsupportedOperationException("ConstraintTrackingWorker has no field $name in this WorkManager version")

val ConstraintTrackingWorker.f: Any get() = missing("f")

val ConstraintTrackingWorker.g: Boolean get() = missing("g")

val ConstraintTrackingWorker.h: i_2<ListenableWorker.Result> get() = missing("h")
