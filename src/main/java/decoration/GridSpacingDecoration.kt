package decoration

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.u2

/**
 * Spaces the items of a grid by a u2 spec (dp): a at the outer edge, b between items, d and e
 * inside each item horizontally and vertically.
 */
class GridSpacingDecoration(private val spec: u2) : RecyclerView.ItemDecoration() {

    private fun px(dp: Int) = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        val half = px(spec.b) / 2
        outRect.left = if (column == 0) px(spec.a) else half
        outRect.right = if (column == spanCount - 1) px(spec.a) else half
        outRect.top = if (position < spanCount) px(spec.c) else px(spec.b)
        outRect.bottom = px(spec.c)
    }
}
