package util

/** Checks on stored times (milliseconds; 0 means never set). */
object TimeUtils {
    @JvmStatic
    fun isValidTime(time: Long) = time > 0

    @JvmStatic
    fun isValid(time: Long) = isValidTime(time)
}

/** Whether a stored time was ever set. */
fun Long.isSet() = TimeUtils.isValidTime(this)
