package resource

/**
 * A result for the screens: its [status] (loading, success, empty or an error) and its data, null
 * unless the status says there is some. One family serves every screen; states of one kind are
 * equal to each other, so `when (status) { SuccessState -> ... }` and `is SuccessState` agree.
 */
open class Resource<T>(@JvmField val status: ResourceStatus, @JvmField val data: T?) {

    /** Data alone means success. */
    constructor(data: T?) : this(SuccessState, data)

    val state: ResourceStatus get() = status

    companion object {
        @JvmStatic
        fun <T> success(data: T?) = Resource(SuccessState, data)

        @JvmStatic
        fun <T> Success(data: T?) = success(data)

        @JvmStatic
        fun <T> error(e: Throwable) = Resource<T>(ErrorState(e), null)

        @JvmStatic
        fun <T> fail(e: Throwable) = error<T>(e)
    }
}
