package loadmore

import callback.StateChangeListener

/** Whether more items may be loaded, whether the last load failed, and whose footer shows it. */
class LoadMoreState {
    var enabled = true
    var failed = false
    lateinit var listener: StateChangeListener
}
