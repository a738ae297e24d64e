package callback

/** A callback target with the index of the action it stands for. */
class IndexedCallback(val task: Any, val index: Int)
