/*
 * Puts a loaded reader page on screen. It binds the activity layout to the chapter, hides the
 * loading views and shows content, then places the chapter according to the page mode. Mode -1
 * fills the page view's preview chapter, mode 0 shows the chapter as the one being read and
 * updates the indicator, chapter list and preloading, and mode 1 fills the page view's current
 * chapter. Any other mode only binds the layout and updates the loading state.
 */
package group.deny.app.reader

internal class ReaderActivityEnsureSubscribeChapterReady3(
    private val activity: ReaderActivity
) : (ReaderPage) -> Unit {

    override fun invoke(page: ReaderPage) {
        val layout = activity.mLayout
        val chapter = page.chapter
        chapter.bindLayout(layout)
        activity.setLoadingVisible(false)
        activity.mStateHelper.showContent()

        val offset = page.offset
        // Runs only while isReady() is false: it marks the page as shown and starts the report
        // timer with no delay.
        if (!activity.isReady()) {
            activity.mPageShown = true
            activity.startReportTimer(0L)
        }

        val refresh = page.isRefresh
        val mode = page.mode
        when (mode) {
            -1 -> with(activity.mPageView) {
                previewChapter = chapter.also { it.drawer = this }
                previewChapter.layout(pageOffset.toInt(), viewHeight)
                val preview = previewChapter
                // A locked preview chapter gets a ReportLockedCallback built with this page view
                // and 1.
                if (preview.isLocked) {
                    preview.callback = ReportLockedCallback(this, 1)
                }
                if (refresh) {
                    preparePrevious()
                    redrawAll()
                }
            }
            0 -> {
                activity.mCurrentChapterId = chapter.chapterId
                val chapterId = chapter.chapterId
                activity.reportReadChapter(chapterId)
                // A locked chapter opened at offset 0 while mReady is true is shown at offset -1
                // instead. Clearing mReady makes later calls use the real offset until something
                // sets mReady again.
                if (chapter.isLocked && offset == 0L && activity.mReady) {
                    activity.mReady = false
                    activity.mPageView.showChapter(chapter, -1L)
                } else {
                    activity.mPageView.showChapter(chapter, offset)
                }
                activity.mControllerView.setPageIndicator(chapter.title)
                // highlight the current chapter in the chapter list
                activity.mAdapter.currentChapter = chapterId
                activity.mAdapter.notifyDataSetChanged()
                // Preloading starts only after the chapter is shown and the chapter list is
                // refreshed.
                activity.preloadNextChapter()
            }
            1 -> with(activity.mPageView) {
                currentChapter = chapter.also { it.drawer = this }
                currentChapter.layout(pageOffset.toInt(), viewHeight)
                // Without the refresh flag the chapter is laid out but nothing is redrawn.
                if (refresh) {
                    prepareNext()
                    redrawCurrent()
                }
            }
        }
    }

}
