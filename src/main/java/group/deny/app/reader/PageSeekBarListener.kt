/*
 * Handles two seek bars in the reader controls, chosen by mode: 0 moves through the pages of the
 * current chapter, and any other value sets window brightness. In page mode the progress is only
 * stored in the controller's seekProgress while dragging. It is applied when the touch stops: the
 * loader jumps, the new position is reported and the page bitmap is redrawn. Both modes reach the
 * ReaderActivity through the controller's callback.
 */
package group.deny.app.reader

import android.widget.SeekBar
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PageSeekBarListener(
    val controller: PageControllerView2,
    val mode: Int,
) : SeekBar.OnSeekBarChangeListener {

    private fun handleSeekStart(bar: SeekBar) {
    }

    private fun handleSeekEnd(bar: SeekBar) {
    }

    override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
        val view = controller
        when (mode) {
            0 -> {
                view.seekProgress = progress
                val callback = view.callback
                // The indicator is 1-based, so progress 0 with maxPage 9 reads 1/10. Changes not
                // made by the user do not update it.
                if (callback != null && fromUser) {
                    val readerActivity = (callback as com.google.android.gms.internal.appset.h).b as ReaderActivity
                    val max = view.maxPage + 1
                    readerActivity.mControllerView.setPageIndicator("${progress + 1}/$max")
                }
            }
            else -> {
                val callback = view.callback ?: return
                val readerActivity = (callback as com.google.android.gms.internal.appset.h).b as ReaderActivity
                val window = readerActivity.window
                // A negative progress restores the system brightness
                window.attributes = window.attributes.apply {
                    // Maps 0..255 onto the 0..1 brightness range, so progress 128 gives about 0.5.
                    screenBrightness = if (progress < 0) -1f else progress / 255f
                }
            }
        }
    }

    override fun onStartTrackingTouch(bar: SeekBar) {
        when (mode) {
            0 -> {
            }
            else -> {
            }
        }
    }

    /**
     * Every mode ends with the analytics click-tracking call on the bar.
     */
    override fun onStopTrackingTouch(bar: SeekBar) {
        when (mode) {
            0 -> {
                val view = controller
                val callback = view.callback
                if (callback != null) {
                    val progress = view.seekProgress
                    val readerActivity = (callback as com.google.android.gms.internal.appset.h).b as ReaderActivity
                    val pageView = readerActivity.mPageView
                    // With no current loader nothing is jumped or drawn, but the chapter name is
                    // still shown.
                    pageView.current?.let { loader ->
                        loader.jumpToPage(progress)
                        (pageView.pageChangeListener as com.google.android.gms.ads.internal.overlay.g)
                            .m(loader.pageIndex, loader.pages.size, loader.chapterPosition())
                        loader.draw(pageView.pageBitmap, pageView.textPaint, pageView.extraPaint, pageView.pageStyle)
                        pageView.invalidate()
                    }
                    val chapterDetail = readerActivity.mViewModel.getCurrentChapter()
                    val controllerView = readerActivity.mControllerView
                    // Replaces the page counter shown while dragging with the chapter name.
                    controllerView.setPageIndicator(chapterDetail.name)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(bar)
            }
            else -> SensorsDataAutoTrackHelper.trackViewOnClick(bar)
        }
    }
}
