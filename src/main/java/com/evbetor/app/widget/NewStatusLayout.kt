package com.evbetor.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.IdRes
import com.dalnetec.chk.app.R

/**
 * A container that shows either its own children (the content) or one state view: empty, error
 * or loading. State views are built on first use and carry the ids StatusViewHelper looks up.
 */
class NewStatusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    enum class State { CONTENT, EMPTY, ERROR, LOADING }

    private val stateViews = HashMap<State, View>()

    /** Shows [state]; [animate] fades the newly shown view in. */
    fun showState(state: State, animate: Boolean) {
        if (state != State.CONTENT) stateView(state)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val owner = stateViews.entries.firstOrNull { it.value === child }?.key ?: State.CONTENT
            val visible = owner == state
            if (visible && animate && child.visibility != View.VISIBLE) {
                child.alpha = 0f
                child.animate().alpha(1f).start()
            }
            child.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /** The view with [id] inside the view for [state] (built now if need be). */
    fun findStateView(state: State, @IdRes id: Int): View = stateView(state).findViewById(id)

    private fun stateView(state: State): View = stateViews.getOrPut(state) {
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            visibility = View.GONE
        }
        when (state) {
            State.EMPTY -> {
                column.addView(ImageView(context).apply { id = R.id.state_empty_image })
                column.addView(text(R.id.state_empty_desc))
            }
            State.ERROR -> {
                column.addView(ImageView(context).apply { id = R.id.state_error_image })
                column.addView(text(R.id.state_error_desc))
                column.addView(text(R.id.state_error_retry).apply { setText(R.string.state_error_hint) })
            }
            State.LOADING -> {
                column.addView(ProgressBar(context))
                column.addView(text(R.id.state_loading_desc))
            }
            State.CONTENT -> Unit
        }
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        column
    }

    private fun text(textId: Int) = TextView(context).apply {
        id = textId
        gravity = Gravity.CENTER
    }
}
