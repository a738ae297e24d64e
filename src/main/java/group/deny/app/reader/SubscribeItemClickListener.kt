/*
 * Forwards chapter-list taps to the batch subscribe fragment, ignoring a tap on the already
 * selected position so selectChapter runs only when the choice changes.
 */
package group.deny.app.reader

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class SubscribeItemClickListener(
    val fragment: BatchSubscribeFragment,
) : OnItemClickListener() {

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val owner = fragment
        if (owner.adapter.selectedPosition == position) return
        owner.selectChapter(position)
    }
}
