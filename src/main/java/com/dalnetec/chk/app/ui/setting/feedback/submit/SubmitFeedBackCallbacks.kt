/*
 * Adapts one target object to three callback interfaces used by the feedback screens. As an Rx
 * Consumer or Predicate, the target must be a one-argument function, which accept and test simply
 * invoke. As a flow-layout item listener, it must be the SubmitFeedBackFragment whose
 * feedback-type chips it restyles.
 */
package com.dalnetec.chk.app.ui.setting.feedback.submit

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalnetec.chk.app.R
import flowlayout.OnItemClickListener
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import elritix.io.component.widget.GridFlowLayout

class SubmitFeedBackCallbacks(
    val target: Any,
    val kind: Int
) : Consumer<Any?>, Predicate<Any?>, OnItemClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (target as (Any?) -> Unit).invoke(value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(value: Any): Boolean {
        return (target as (Any?) -> Boolean).invoke(value)
    }

    override fun onItemClick(parent: View?, view: View, position: Int) {
        val fragment = target as SubmitFeedBackFragment
        // Types are stored one-based, so tapping the first chip gives feedType 1.
        fragment.feedType = position + 1
        val items = fragment.resources.getStringArray(R.array.use_feed_items)
        // Highlight the chosen feedback type and reset the others
        items.forEachIndexed { index, _ ->
            if (index == position) {
                val textView = view as TextView
                textView.setBackgroundResource(R.drawable.bg_feed_back_item_type)
                textView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorAccent))
            } else {
                // Relies on the layout's children being in the same order as use_feed_items, one
                // child per entry.
                val textView = (parent as GridFlowLayout).getChildAt(index) as TextView
                textView.setBackgroundResource(R.drawable.bg_feed_back_item_type_other)
                textView.setTextColor(Color.parseColor("#000000"))
            }
        }
    }
}
