package flowlayout

import android.view.View

/** Told which child of a flow layout was tapped: the layout, the child and its index. */
interface OnItemClickListener {
    fun onItemClick(parent: View?, view: View, position: Int)
}
