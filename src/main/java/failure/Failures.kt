package failure

/** Rethrows the errors that must never be swallowed (VM errors, linkage errors). */
object Failures {
    @JvmStatic
    fun checkFatal(e: Throwable) {
        if (e is VirtualMachineError || e is ThreadDeath || e is LinkageError) throw e
    }
}
