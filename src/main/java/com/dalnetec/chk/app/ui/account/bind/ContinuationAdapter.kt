package com.dalnetec.chk.app.ui.account.bind

import java.util.concurrent.Callable
import tasks.Task
import tasks.TaskContinuation

/**
 * A task continuation that hands on to [target] ([kind] 13: a queued Callable, a crash-report job,
 * run once the task before it has finished, whatever its outcome).
 */
class ContinuationAdapter(private val target: Any?, private val kind: Int) : TaskContinuation {
    override fun then(task: Task): Any? = (target as Callable<*>).call()
}
