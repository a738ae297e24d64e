package group.deny.app.reader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller
import anim.PageAnimation
import anim.SlideAnimation
import anim.VerticalScrollAnimation
import com.evbetor.app.common.config.FlipAnimation
import com.dalnetec.chk.app.ui.reader.endpage.EndPageActivity
import com.google.android.gms.ads.internal.overlay.g
import group.deny.reader.config.ReaderSettings

/**
 * The reader's page: draws the current screen page of the current chapter (or the book cover
 * before one is shown) and turns pages by taps, drags and flings through PageGestureListener.
 *
 * flags packs the drag direction (0x70: 64 undecided, 16 backward, 32 forward) and the motion
 * (0x700: 512 down, 1024 dragging, 256 animating). While a page moves, the moving page is drawn
 * at touchX - viewWidth.
 */
class BookPageView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    lateinit var currentChapter: ReaderChapter

    lateinit var previewChapter: ReaderChapter

    /** The chapter being read. */
    val current: ReaderChapter get() = currentChapter

    /** The chapter before the current one, when it is loaded. */
    val previous: ReaderChapter? get() = if (::previewChapter.isInitialized && previewChapter !== currentChapter) previewChapter else null

    /** The chapter after the current one, when it is loaded. */
    var next: ReaderChapter? = null

    /** Where the current page starts in the chapter text. */
    val currentPosition: Long get() = current.chapterPosition().toLong()

    var pageLoader: PageLoader? = null

    var pageStyle: ReaderSettings = ReaderSettings()

    var pageAnimation: PageAnimation = SlideAnimation { viewWidth }

    /** Top offset of the text area in pixels. */
    var pageOffset: Float = 0f

    val viewWidth: Int get() = width

    val viewHeight: Int get() = height

    val renderer = Renderer()

    val scroller = Scroller(context)

    var flags: Int = 0

    var deltaX: Int = 0
    var deltaY: Int = 0
    var touchX: Float = 0f
    var touchY: Float = 0f

    var touchDisabled: Boolean = false

    val minFlingVelocity: Int = ViewConfiguration.get(context).scaledMinimumFlingVelocity

    /** Taps inside it toggle the controller. */
    val menuArea = Rect()

    /** A ReaderPageListener told about menu taps. */
    var menuListener: Any? = null

    /** A ReaderPageListener told when the last page ends. */
    var chapterEndListener: Any? = null

    /** The page-change handler (overlay.g) told the page, page count and chapter position. */
    var pageChangeListener: Any? = null

    var pageBitmap: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    val headerPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    val extraPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var coverBitmap: Bitmap? = null

    private val detector = GestureDetector(context, PageGestureListener(this))

    /** +1 or -1 while an animated turn is running, 0 for a snap back. */
    private var pendingTurn = 0

    fun setState(value: Int, mask: Int) {
        flags = (flags and mask.inv()) or value
    }

    /** Turns pages sideways, or up and down for the vertical choice. */
    fun setFlipAnimation(animation: FlipAnimation) {
        pageAnimation = when (FlipAnimationSwitchMap.`$SwitchMap$com$evbetor$app$common$config$FlipAnimation`[animation.ordinal]) {
            3 -> VerticalScrollAnimation { viewHeight }
            else -> SlideAnimation { viewWidth }
        }
    }

    fun setCoverBitmap(bitmap: Bitmap) {
        coverBitmap = bitmap
        invalidate()
    }

    /** Shows [chapter] at the page holding the text position [offset]; -1 shows its last page. */
    fun showChapter(chapter: ReaderChapter, offset: Long) {
        chapter.drawer = this
        currentChapter = chapter
        next = null
        chapter.layout(viewWidth, viewHeight - pageOffset.toInt())
        if (offset < 0) chapter.jumpToPage(chapter.pages.size - 1) else chapter.jumpToPosition(offset.toInt())
        notifyPageChanged()
        redrawAll()
    }

    /** Lays the chapter before the current one out again before a backward turn. */
    fun preparePrevious() {
        previous?.layout(viewWidth, viewHeight - pageOffset.toInt())
    }

    /** Lays the current chapter out again before a forward turn. */
    fun prepareNext() {
        if (::currentChapter.isInitialized && currentChapter.pages.size <= 1) currentChapter.layout(viewWidth, viewHeight - pageOffset.toInt())
    }

    fun redrawAll() = invalidate()

    fun redrawCurrent() = invalidate()

    fun redraw() = invalidate()

    /** Lays the pages out again after a settings change and redraws. */
    fun reload(themeChanged: Boolean, fontChanged: Boolean, layoutChanged: Boolean) {
        if (::currentChapter.isInitialized) currentChapter.layout(viewWidth, viewHeight - pageOffset.toInt())
        invalidate()
    }

    fun onThemeChanged(themeChanged: Boolean, fontChanged: Boolean, layoutChanged: Boolean) =
        reload(themeChanged, fontChanged, layoutChanged)

    fun isAtStart(): Boolean = !::currentChapter.isInitialized || (!current.hasPrevious() && adjacentChapterId(-1) <= 0)

    fun isAtEnd(): Boolean = !::currentChapter.isInitialized || (!current.hasNext() && adjacentChapterId(1) <= 0 && chapterEndListener == null)

    /** Turns to the next page, or opens the next chapter from the last page. */
    fun turnNext() {
        if (!current.hasNext()) {
            resetMotion()
            openAdjacentChapter(1)
            return
        }
        if ((flags and 0x700) != 1024) touchX = viewWidth.toFloat()
        setState(32, 112)
        animateTo(0f, 1)
    }

    /** Turns to the previous page, or opens the previous chapter at its last page. */
    fun turnPrevious() {
        if (!current.hasPrevious()) {
            resetMotion()
            openAdjacentChapter(-1)
            return
        }
        if ((flags and 0x700) != 1024) touchX = 0f
        setState(16, 112)
        animateTo(viewWidth.toFloat(), -1)
    }

    private fun animateTo(target: Float, turn: Int) {
        pendingTurn = turn
        setState(256, 1792)
        scroller.startScroll(touchX.toInt(), 0, (target - touchX).toInt(), 0, 300)
        postInvalidate()
    }

    private fun resetMotion() {
        setState(0, 1792)
        setState(64, 112)
        pendingTurn = 0
    }

    private fun adjacentChapterId(direction: Int): Int {
        val activity = (chapterEndListener as? ReaderPageListener)?.activity ?: return 0
        val chapter = runCatching { activity.mViewModel.getCurrentChapter() }.getOrNull() ?: return 0
        return (if (direction > 0) chapter.nextChapter else chapter.prevChapter)?.id ?: 0
    }

    private fun openAdjacentChapter(direction: Int) {
        val activity = (chapterEndListener as? ReaderPageListener)?.activity ?: return
        val id = adjacentChapterId(direction)
        if (id <= 0) {
            if (direction > 0) EndPageActivity.start(activity, activity.mBookId)
            return
        }
        activity.setLoadingVisible(true)
        activity.mLoadMode = 0
        activity.mCurrentChapterId = id
        activity.mViewModel.subscribeChapter(id, if (direction > 0) 0L else -1L, false)
    }

    private fun notifyPageChanged() {
        val chapter = current
        (pageChangeListener as? g)?.m(chapter.pageIndex, chapter.pages.size, chapter.chapterPosition())
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            touchX = scroller.currX.toFloat()
            invalidate()
        } else if ((flags and 0x700) == 256) {
            when {
                pendingTurn > 0 && current.hasNext() -> current.jumpToPage(current.pageIndex + 1)
                pendingTurn < 0 && current.hasPrevious() -> current.jumpToPage(current.pageIndex - 1)
            }
            if (pendingTurn != 0) notifyPageChanged()
            resetMotion()
            invalidate()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!::currentChapter.isInitialized) return true
        val handled = detector.onTouchEvent(event)
        // A drag that ends without a fling turns when past the middle, else snaps back.
        if (event.actionMasked == MotionEvent.ACTION_UP && (flags and 0x700) == 1024) {
            when (flags and 0x70) {
                32 -> if (touchX < viewWidth / 2f) turnNext() else animateTo(viewWidth.toFloat(), 0)
                16 -> if (touchX > viewWidth / 2f) turnPrevious() else animateTo(0f, 0)
                else -> resetMotion()
            }
        }
        return handled || true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        menuArea.set(w / 4, h / 4, w * 3 / 4, h * 3 / 4)
        if (w > 0 && h > 0) pageBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        if (::currentChapter.isInitialized) currentChapter.layout(w, h - pageOffset.toInt())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!::currentChapter.isInitialized) {
            canvas.drawColor(pageStyle.theme.getColor())
            coverBitmap?.let { canvas.drawBitmap(it, ((width - it.width) / 2).toFloat(), ((height - it.height) / 2).toFloat(), null) }
            return
        }
        val chapter = currentChapter
        val moving = (flags and 0x700) == 1024 || (flags and 0x700) == 256
        val direction = flags and 0x70
        if (moving && direction == 32 && chapter.hasNext()) {
            drawPage(canvas, chapter, chapter.pageIndex + 1, 0f)
            drawPage(canvas, chapter, chapter.pageIndex, touchX - viewWidth)
        } else if (moving && direction == 16 && chapter.hasPrevious()) {
            drawPage(canvas, chapter, chapter.pageIndex, 0f)
            drawPage(canvas, chapter, chapter.pageIndex - 1, touchX - viewWidth)
        } else {
            drawPage(canvas, chapter, chapter.pageIndex, 0f)
        }
    }

    private fun drawPage(canvas: Canvas, chapter: ReaderChapter, index: Int, dx: Float) {
        val saved = chapter.pageIndex
        chapter.pageIndex = index
        canvas.save()
        canvas.translate(dx, 0f)
        chapter.draw(canvas, textPaint, headerPaint, pageStyle)
        canvas.restore()
        chapter.pageIndex = saved
    }

    /** Re-lays the pages when the view size or the style changes, and renders pages to bitmaps. */
    inner class Renderer {
        fun setup(width: Int, height: Int, style: ReaderSettings) {
            pageStyle = style
            if (::currentChapter.isInitialized) currentChapter.layout(width, height - pageOffset.toInt())
            invalidate()
        }

        /** Draws the current page into [bitmap]. */
        fun renderPage(paint: Paint, bitmap: Bitmap, header: Paint, style: ReaderSettings) {
            if (::currentChapter.isInitialized) currentChapter.draw(bitmap, paint, header, style)
        }
    }
}
