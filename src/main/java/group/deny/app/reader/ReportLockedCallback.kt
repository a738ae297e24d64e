package group.deny.app.reader

/**
 * Set on a locked chapter; reports to its owner (kind 1: the page view) that the locked chapter
 * was reached.
 */
class ReportLockedCallback(val owner: Any, val kind: Int) {

    fun onLockedReached() {
        if (kind == 1) (owner as BookPageView2).redrawAll()
    }
}
