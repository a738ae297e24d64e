/*
 * Turns touch gestures on a BookPageView2 into page turns, drag previews, paragraph selection and
 * taps on the menu or ad areas. onDown resets the drag deltas and calls setState with 64 (mask
 * 112, which is 0x70) and 512 (mask 1792, which is 0x700). The only exception is when the 0x700
 * group reads 256, where onDown just stops the scroller. onScroll turns the 64 into a direction
 * (16 backward, 32 forward), clamps touchX and touchY, and sets 1024. onFling then reads that
 * direction and either completes the turn or scrolls the page back over 400 ms.
 */
package group.deny.app.reader

import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import anim.VerticalScrollAnimation
import group.deny.reader.model.Page
import kotlin.math.max
import kotlin.math.min

/**
 * Holds no state of its own: flags, deltas, touch position and scroller all live on the view, so
 * the callbacks talk to each other only through it.
 */
class PageGestureListener(
    val view: BookPageView2,
) : GestureDetector.OnGestureListener {

    /**
     * Returns true so the GestureDetector keeps delivering the rest of the gesture. When the 0x700
     * group reads 256, the running scroller is force-finished instead of the state being reset.
     */
    override fun onDown(event: MotionEvent): Boolean {
        val pageView = view
        pageView.current?.selectedParagraph
        if ((pageView.flags and 0x700) == 256) {
            pageView.scroller.forceFinished(true)
        } else {
            pageView.setState(64, 112)
            pageView.setState(512, 1792)
        }
        // Deltas restart at zero so values from the previous gesture cannot reach onFling.
        pageView.deltaX = 0
        pageView.deltaY = 0
        return true
    }

    /**
     * Decides from where the drag ended and how fast the fling was whether to finish the turn or
     * animate the page back. Nothing happens while touch is disabled or while the 0x700 group
     * reads 256.
     */
    override fun onFling(
        event: MotionEvent,
        event1: MotionEvent,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        val pageView = view
        if (pageView.touchDisabled) return true

        if ((pageView.flags and 0x700) == 256) return true

        // Deltas are end point minus start point, so a leftward swipe gives a negative deltaX.
        pageView.deltaX = (event1.x - event.x).toInt()
        pageView.deltaY = (event1.y - event.y).toInt()
        // 32 is the forward direction chosen in onScroll; any other value takes the backward
        // branch.
        if ((pageView.flags and 0x70) == 32) {
            if (pageView.isAtEnd()) return true

            var canRestore = false
            // Forward turns when the clamped touchX has passed the middle or the fling goes left
            // faster than minFlingVelocity. On a 1080 px view, a 300 px drag left puts touchX at
            // 780, so only a fast fling completes the turn, and since 780 < 1080 the page can be
            // restored.
            var shouldTurn = pageView.touchX < pageView.viewWidth / 2f || -velocityX > pageView.minFlingVelocity
            if (pageView.touchX < pageView.viewWidth) canRestore = true

            // With vertical scrolling the same test uses touchY against two thirds of the height.
            if (pageView.pageAnimation is VerticalScrollAnimation) {
                shouldTurn = pageView.touchY < pageView.viewHeight / 3f * 2f || -velocityY > pageView.minFlingVelocity
                canRestore = pageView.touchY < pageView.viewHeight
            }
            if (shouldTurn) {
                pageView.turnNext()
            } else if (canRestore) {
                // The snap-back only runs after onScroll has set 1024 for a real drag.
                if ((pageView.flags and 0x700) == 1024) {
                    pageView.setState(256, 1792)
                    pageView.setState(64, 112)
                    // Starts at viewWidth + deltaX and moves by -deltaX: with width 1080 and
                    // deltaX -300 the scroller runs from 780 to 1080 in 400 ms, and y is handled
                    // the same way.
                    pageView.scroller.startScroll(
                        pageView.viewWidth + pageView.deltaX,
                        pageView.viewHeight + pageView.deltaY,
                        -pageView.deltaX,
                        -pageView.deltaY,
                        400
                    )
                    pageView.postInvalidate()
                }
            }
        } else {
            if (pageView.isAtStart()) return true

            var canRestore = false
            // Mirrors the forward test: touchX past the middle or a rightward fling faster than
            // minFlingVelocity. Vertical animation uses one third of the height instead.
            var shouldTurn = pageView.touchX > pageView.viewWidth / 2f || velocityX > pageView.minFlingVelocity
            if (pageView.touchX > -pageView.pageAnimation.j()) canRestore = true

            if (pageView.pageAnimation is VerticalScrollAnimation) {
                shouldTurn = pageView.touchY > pageView.viewHeight / 3f || velocityY > pageView.minFlingVelocity
                canRestore = pageView.touchY > 0
            }
            if (shouldTurn) {
                pageView.turnPrevious()
            } else if (canRestore) {
                if ((pageView.flags and 0x700) == 1024) {
                    pageView.setState(256, 1792)
                    pageView.setState(64, 112)
                    // Start plus distance works out to -j(), the same lower bound onScroll clamps
                    // touchX to, reached over 400 ms.
                    pageView.scroller.startScroll(
                        pageView.deltaX,
                        pageView.deltaY,
                        -pageView.deltaX - pageView.pageAnimation.j(),
                        -pageView.deltaY - pageView.pageAnimation.j(),
                        400
                    )
                    pageView.postInvalidate()
                }
            }
        }
        return true
    }

    /**
     * Maps the press into content coordinates, finds the text line under it and marks that line's
     * paragraph as selected, then redraws.
     */
    override fun onLongPress(event: MotionEvent) {
        val pageView = view
        if (pageView.touchDisabled) return

        val loader = pageView.current
        // y subtracts the top margin twice, the header height and the spacing before it is
        // compared with line tops.
        val x = event.x - pageView.pageStyle.margins.left()
        val y = event.y - pageView.pageStyle.margins.top() * 2 -
            pageView.pageStyle.header.height() - pageView.pageStyle.margins.spacing()
        val page = loader.pages[loader.pageIndex]
        val line = if (page is Page.TextPage) {
            // Binary search for the last line starting above the touch point
            var high = page.lines.size
            var low = 0
            // Keeps lines[low].top <= y (or low = 0) while high moves down. For example, tops 0,
            // 40, 80 with y = 50 end with low = 1.
            while (high - low > 1) {
                val middle = (high + low) / 2
                if (page.lines[middle].top > y) {
                    high = middle
                } else {
                    low = middle
                }
            }
            val found = page.lines[low]
            val top = found.top
            // The last line of a paragraph is hit-tested only across its own width, any other line
            // across the full content width, each lineHeight tall.
            val right = if (found.paragraphEnd) 0 + found.width else loader.contentWidth
            if (RectF(0f, top, right, loader.lineHeight + top).contains(x, y)) found else null
        } else {
            null
        }
        // A miss leaves any earlier selection in place, which the block below still collects and
        // redraws.
        if (line != null) {
            loader.selectedParagraph = line.paragraphIndex
        }
        if (loader.selectedParagraph >= 0) {
            val selection = pageView.current
            val builder = StringBuilder()
            if (selection.selectedParagraph >= 0) {
                val textPage = selection.pages[selection.pageIndex] as Page.TextPage
                // Gathers every line of the selected paragraph on the current page; each line's
                // text runs from start for the sum of its segment lengths.
                for (textLine in textPage.lines) {
                    if (textLine.paragraphIndex == selection.selectedParagraph) {
                        var length = 0
                        for (segment in textLine.segments) {
                            length += segment.length
                        }
                        builder.append(selection.content, textLine.start, length + textLine.start)
                    }
                }
            }
            // The selected paragraph text is collected but not passed on
            val selectedText = builder.toString()
            pageView.redraw()
        }
    }

    /**
     * Drives the drag preview. The first scroll after a long press only clears the selection and
     * consumes the event.
     */
    override fun onScroll(
        event: MotionEvent,
        event1: MotionEvent,
        distanceX: Float,
        distanceY: Float,
    ): Boolean {
        val pageView = view
        if (pageView.touchDisabled) return true

        pageView.current?.takeIf { it.selectedParagraph >= 0 }?.let {
            it.selectedParagraph = -1
            pageView.redraw()
            return true
        }
        if ((pageView.flags and 0x700) == 256) return true

        pageView.deltaX = (event1.x - event.x).toInt()
        pageView.deltaY = (event1.y - event.y).toInt()
        // 64 comes from onDown, so the first scroll fixes the direction for the whole gesture.
        // deltaX > 0 (finger moving right) goes backward, and vertical animation uses deltaY
        // instead.
        if ((pageView.flags and 0x70) == 64) {
            var backward = pageView.deltaX > 0
            if (pageView.pageAnimation is VerticalScrollAnimation) backward = pageView.deltaY > 0

            if (backward) {
                pageView.preparePrevious()
                pageView.setState(16, 112)
            } else {
                pageView.prepareNext()
                pageView.setState(32, 112)
            }
        }

        when (pageView.flags and 0x70) {
            16 -> {
                // Returning here skips setting 1024, so onFling cannot start the snap-back
                // animation.
                if (!pageView.current.hasPrevious() && pageView.previous == null) return true

                if (pageView.isAtStart()) return true

                // touchX never goes below -j(), the point where the backward snap-back ends.
                pageView.touchX = max(pageView.deltaX.toFloat(), -pageView.pageAnimation.j().toFloat())
                pageView.touchY = max(
                    pageView.deltaY.toFloat(),
                    -pageView.pageAnimation.j().toFloat()
                )
            }
            32 -> {
                if (!pageView.current.hasNext() && pageView.next == null) return true

                if (pageView.isAtEnd()) return true

                // The view edge plus the negative delta, capped at the edge: a 300 px drag left on
                // a 1080 px view gives 780, while a drag right stays at 1080.
                pageView.touchX = min(
                    (pageView.deltaX + pageView.viewWidth).toFloat(),
                    pageView.viewWidth.toFloat()
                )
                pageView.touchY = min(
                    (pageView.deltaY + pageView.viewHeight).toFloat(),
                    pageView.viewHeight.toFloat()
                )
            }
        }

        // 1024 marks an active drag, and onFling requires it before animating back.
        pageView.setState(1024, 1792)
        pageView.invalidate()
        return true
    }

    override fun onShowPress(event: MotionEvent) {
    }

    /**
     * Checks the tap in this order: an open selection, the chapter-end ad icon, the menu area,
     * then the page-turn zones. The first match wins, and every path returns true.
     */
    override fun onSingleTapUp(event: MotionEvent): Boolean {
        val pageView = view
        val loader = pageView.current
        if (loader != null && loader.selectedParagraph >= 0 && !pageView.touchDisabled) {
            loader.selectedParagraph = -1
            pageView.redraw()
            return true
        }

        if (loader != null) {
            val x = event.x.toInt()
            val y = event.y.toInt()
            val adIcon = loader.endAdIcon
            // The icon only counts on the loader's last page.
            if (adIcon != null && loader.pageIndex == loader.pages.size - 1 && adIcon.bounds.contains(x, y)) {
                val listener = pageView.chapterEndListener
                if (listener != null) {
                    val activity = (listener as ReaderPageListener).activity
                    activity.mAdsFragment.showAds("chapter_end")
                    val readerPageView = activity.mPageView
                    // The icon is cleared on the current, previous and next loaders before the
                    // reload.
                    readerPageView.current.endAdIcon = null
                    readerPageView.previous?.endAdIcon = null
                    readerPageView.next?.endAdIcon = null
                    readerPageView.reload(false, false, false)
                }
                return true
            }
        }

        val x = event.x.toInt()
        val y = event.y.toInt()
        if (pageView.menuArea.contains(x, y)) {
            val listener = pageView.menuListener
            if (listener != null) {
                val activity = (listener as ReaderPageListener).activity
                activity.mControllerView.toggle()
            }
            return true
        }

        // Right side or bottom strip turns to the next page
        if (event.x >= pageView.viewWidth * 3 / 4f ||
            event.x >= pageView.viewWidth / 4f && event.y >= pageView.viewHeight * 3 / 4f
        ) {
            // On a 1080x1920 view, forward means x >= 810, or x >= 270 with y >= 1440. Back means
            // x <= 270, or x <= 810 with y < 480. The centre does nothing, and both zones are
            // skipped while the 0x700 group reads 256.
            if ((pageView.flags and 0x700) != 256) {
                if (pageView.touchDisabled) return true

                if (pageView.isAtEnd()) return true

                // prepareNext runs before turnNext, just as onScroll prepares a page before a
                // drag.
                pageView.prepareNext()
                pageView.turnNext()
                return true
            }
        }
        // Left side or top strip turns to the previous page
        if (event.x <= pageView.viewWidth / 4f ||
            event.x <= pageView.viewWidth * 3 / 4f && event.y < pageView.viewHeight / 4f
        ) {
            if ((pageView.flags and 0x700) != 256) {
                if (pageView.touchDisabled) return true

                if (pageView.isAtStart()) return true

                pageView.preparePrevious()
                pageView.turnPrevious()
            }
        }

        return true
    }
}
