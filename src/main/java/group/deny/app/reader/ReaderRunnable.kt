/*
 * Runs a deferred task chosen by mode: 0 sets up the page renderer with the view's size and style,
 * and any other value clears keepScreenOn so the screen can turn off again.
 */
package group.deny.app.reader

class ReaderRunnable(
    val owner: Any,
    val mode: Int,
) : Runnable {

    override fun run() {
        val target = owner
        when (mode) {
            0 -> {
                val pageView = target as BookPageView2
                pageView.renderer.setup(pageView.viewWidth, pageView.viewHeight, pageView.pageStyle)
            }
            else -> {
                val readerActivity = target as ReaderActivity
                readerActivity.mReaderView.keepScreenOn = false
            }
        }
    }
}
