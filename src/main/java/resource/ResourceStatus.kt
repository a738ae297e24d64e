package resource

/**
 * Base of the states a [Resource] carries. The nested names are the same states under the names
 * some screens use (`ResourceStatus.Success`, `ResourceStatus.Error(code, message)`, ...).
 */
open class ResourceStatus {
    object Success : SuccessState()
    object Loading : LoadingState()
    object Empty : EmptyState()
    object Complete : ResourceStatus()
    open class Error(code: Int, message: String) : ErrorState(code, message)
    class Failure(code: Int, desc: String) : Error(code, desc)
}

/** Success. Java and some callers read it as `SuccessState.INSTANCE`. */
open class SuccessState : ResourceStatus() {
    override fun equals(other: Any?) = other is SuccessState
    override fun hashCode() = 1

    companion object INSTANCE : SuccessState()
}

/** Loading; `LoadingState.SUCCESS` and `LoadingState.ERROR` name the other outcomes. */
open class LoadingState : ResourceStatus() {
    override fun equals(other: Any?) = other is LoadingState
    override fun hashCode() = 2

    companion object INSTANCE : LoadingState() {
        @JvmField val LOADING: LoadingState = this
        @JvmField val SUCCESS: SuccessState = SuccessState
        @JvmField val ERROR: ErrorState = ErrorState(-1, "")
    }
}

/** Done without data, e.g. an empty list or an action that returns nothing. */
open class EmptyState : ResourceStatus() {
    override fun equals(other: Any?) = other is EmptyState
    override fun hashCode() = 3

    companion object INSTANCE : EmptyState() {
        @JvmField val SUCCESS: EmptyState = this
        @JvmField val Loading: LoadingState = LoadingState
    }
}

/** A failure with the server's (or [credentials.ErrorResolver]'s) code and description. */
open class ErrorState(@JvmField val code: Int, @JvmField val desc: String) : ResourceStatus() {
    @JvmField val message: String = desc

    constructor(e: Throwable) : this(
        credentials.ErrorResolver.resolve(e).code,
        credentials.ErrorResolver.resolve(e).desc
    )
}

/** The same failure under the name StoreMoreErrorMapper uses. */
class ResourceError(code: Int, desc: String) : ErrorState(code, desc)

typealias LoadingState2 = LoadingState

/** A list view reset before new data comes. */
object ClearedState : ResourceStatus()

/** Nothing asked for yet. */
object InitialState : ResourceStatus()
