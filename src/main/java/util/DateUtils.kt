package util

/** Date checks on millisecond times. */
object DateUtils {
    @JvmStatic
    fun isToday(time: Long) = android.text.format.DateUtils.isToday(time)
}
