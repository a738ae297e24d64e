/*
 * Lets the image view measure normally, then replaces the height with width divided by the ratio,
 * but only once a positive ratio is set.
 */
package com.evbetor.app.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view whose height follows its width at a set width-to-height ratio.
 */
class RatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var ratio = 0f

    fun setRatio(ratio: Float) {
        this.ratio = ratio
        // requestLayout makes onMeasure run again, so the new ratio takes effect.
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Worked example: a width of 300 px at ratio 1.5 gives a height of 200, and any fraction
        // is truncated. A ratio of 0 or less keeps the normally measured height.
        if (ratio > 0f) setMeasuredDimension(measuredWidth, (measuredWidth / ratio).toInt())
    }
}
