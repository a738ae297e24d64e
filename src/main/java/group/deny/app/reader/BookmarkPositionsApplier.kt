/*
 * Replaces the current chapter's bookmark positions with the given list, then calls the page
 * view's onThemeChanged with three false flags.
 */
package group.deny.app.reader

internal class BookmarkPositionsApplier(private val activity: ReaderActivity) :
    (List<Int>) -> Unit {

    override fun invoke(it: List<Int>) {
        activity.mPageView.currentChapter.bookmarkPositions.apply {
            clear()
            addAll(it)
        }

        activity.mPageView.onThemeChanged(
            false,
            false,
            false
        )
    }

}
