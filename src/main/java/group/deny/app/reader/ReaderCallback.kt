/*
 * Wraps an owner object for two callback shapes. onBitmapReady renders a page into the given
 * bitmap using the BookPageView2's renderer, paints and style. apply forwards both RxJava
 * arguments to the owner, which must then be a Function2.
 */
package group.deny.app.reader

import android.graphics.Bitmap
import io.reactivex.functions.BiFunction

class ReaderCallback(
    val owner: Any,
    val mode: Int,
) : BiFunction<Any, Any, Any> {

    fun onBitmapReady(bitmap: Bitmap) {
        // Both mode branches do the same work.
        when (mode) {
            0 -> {
                val pageView = owner as BookPageView2
                pageView.renderer.renderPage(pageView.textPaint, bitmap, pageView.headerPaint, pageView.pageStyle)
            }
            else -> {
                val pageView = owner as BookPageView2
                pageView.renderer.renderPage(pageView.textPaint, bitmap, pageView.headerPaint, pageView.pageStyle)
            }
        }
    }

    override fun apply(first: Any, second: Any): Any {
        val function = owner as Function2<Any, Any, Any>
        return function.invoke(first, second)
    }
}
