package group.deny.app.reader

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Holds the reader's web view above the page. Touches reach the web view only while touch is
 * enabled; otherwise they fall through to the page below.
 */
class CustomTouchLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var touchEnable = false

    fun setTouchEnable(enable: Boolean) {
        touchEnable = enable
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean =
        touchEnable && super.dispatchTouchEvent(ev)
}
