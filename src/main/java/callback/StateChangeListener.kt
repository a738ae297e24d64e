package callback

/** Ties a load-more state to the footer adapter ([target]) that shows it; [kind] says which. */
class StateChangeListener(val target: Any, val kind: Int)
