package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.u2
import util.DensityUtils

/**
 * Spaces the cells of a grid by the spec, in dp: d between columns, e between rows, a at the
 * left and right outer edges.
 */
open class SpacingItemDecoration(private val spec: u2) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spans = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spans
        outRect.left = DensityUtils.dpToPx(if (column == 0) spec.a else spec.d / 2)
        outRect.right = DensityUtils.dpToPx(if (column == spans - 1) spec.a else spec.d / 2)
        outRect.top = if (position < spans) 0 else DensityUtils.dpToPx(spec.e)
    }
}
