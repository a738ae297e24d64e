package loadmore

/**
 * Called when the footer comes into view: while loading is enabled and the last load did not
 * fail, it asks the wrapper's load-more listener for the next page, once per list length (a
 * retry asks again).
 */
class FooterCallback(private val wrapper: FooterWrapperAdapter) {
    private var requestedAtCount = -1

    fun onFooterShown(retry: Boolean = false) {
        val state = wrapper.state
        val count = wrapper.innerAdapter.itemCount
        if (state.enabled && !state.failed && !wrapper.showNoMore && (retry || count != requestedAtCount)) {
            requestedAtCount = count
            wrapper.loadMoreListener?.accept(state)
        }
    }
}
