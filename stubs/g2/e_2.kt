// Stand-in for WorkManager's ConstraintTracker, under the name the code calls it by (e = the current state).
package g2

import android.content.Context
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.taskexecutor.TaskExecutor

abstract class e_2<T>(context: Context, taskExecutor: TaskExecutor) : ConstraintTracker<T>(context, taskExecutor) {
    /** The current state. */
    val e: T get() = state
}
