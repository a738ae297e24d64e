package util

import android.content.res.Resources
import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

/** dp to pixels at the screen's density, and view clicks as an Observable. */
object DensityUtils {
    private val density: Float get() = Resources.getSystem().displayMetrics.density

    /** Whole pixels, rounded: 15 dp at density 2.0 gives 30. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * density

    @JvmStatic
    fun dpToPxInt(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun dpFloat(dp: Float): Float = dpToPx(dp)

    @JvmStatic
    fun clicks(view: View): Observable<Unit> = view.clicks()

    /** Whole pixels at [context]'s density, rounded. */
    @JvmStatic
    fun dip2px(context: android.content.Context, dp: Double): Int =
        (dp * context.resources.displayMetrics.density + 0.5).toInt()

    @JvmStatic
    fun dp(dp: Float): Float = dpToPx(dp)

    /** Scaled pixels to pixels at the screen's font scale. */
    @JvmStatic
    fun sp(sp: Float): Float = sp * Resources.getSystem().displayMetrics.scaledDensity
}

/** This many dp in whole pixels, as the store's layout helpers write it: `15.dp`. */
val Int.dp: Int get() = DensityUtils.dp(this)
