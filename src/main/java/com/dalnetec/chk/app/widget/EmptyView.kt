/*
 * A centred empty state: an image above a message in a vertical layout that fills its parent, with
 * setStatus setting both.
 */
package com.dalnetec.chk.app.widget

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes

/** A list's empty state: a picture with a line of text under it, centred. */
class EmptyView(context: Context) : LinearLayout(context) {

    enum class Status { EMPTY }

    private val image = ImageView(context)
    private val text = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Filling the parent lets the centre gravity place the pair in the middle of the whole
        // area.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(image)
        addView(text)
        text.gravity = Gravity.CENTER
        // Sets a 12 dp gap above the message, converted to pixels and truncated: at density 2.75
        // it is 33 px.
        text.setPadding(0, (12 * resources.displayMetrics.density).toInt(), 0, 0)
    }

    fun setStatus(status: Status, @DrawableRes imageRes: Int, message: CharSequence?) {
        image.setImageResource(imageRes)
        text.text = message
    }
}
