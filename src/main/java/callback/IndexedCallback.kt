package callback

/** A callback target with the index of the action it stands for. */
class IndexedCallback(val task: Any, val index: Int)

/** The phone screens' count-down listener under the name the password screen uses. */
typealias TickCallback = listener.TickListener
