/*
 * Sets item offsets for a book list. In a grid, each row's horizontal spacing is split so that
 * every column takes an equal share, the first row gets a top margin and the last item gets a
 * larger bottom margin. All sizes are dp values converted to pixels by DensityUtils.dpToPx.
 */
package com.dalnetec.chk.app.ui.bookshelf;

import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import util.DensityUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l1_2;

public final class GridSpacingDecoration extends l1_2 {
    public GridSpacingDecoration() {
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(-1);
    }

    @Override // androidx.recyclerview.widget.l1_2
    public final void a(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.a(rect, view, recyclerView, state);
        int topSpace = (int) DensityUtils.dpToPx(6.0f);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int itemCount = recyclerView.getAdapter().getItemCount();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            int spanCount = gridLayoutManager.getSpanCount();
            int position = recyclerView.getChildAdapterPosition(view);
            int column = position % spanCount;
            // Only items in the first row, positions below spanCount, get the 6dp top gap.
            if (position < spanCount) {
                rect.top = topSpace;
            } else {
                rect.top = 0;
            }
            float gap = DensityUtils.dpToPx(21.0f);
            float edge = DensityUtils.dpToPx(10.0f);
            // Total horizontal spacing of a row, shared evenly among its items
            float totalSpacing = ((spanCount - 1) * gap) + (edge * 2.0f);
            // Example with spanCount 3, gap 21 and edge 10: totalSpacing is 62, about 20.67 per
            // item, so columns 0, 1 and 2 get left 10, 10.33 and 10.67 and right 10.67, 10.33 and
            // 10. Neighbouring sides sum to 21 and the outer edges stay at 10; the int casts
            // truncate the pixel values.
            rect.left = (int) (((gap - totalSpacing / spanCount) * column) + edge);
            rect.right = (int) ((((column + 1) * totalSpacing) / spanCount) - (column * gap) - edge);
            rect.bottom = (int) DensityUtils.dpToPx(20.0f);
        } else if (recyclerView.getChildAdapterPosition(view) == 0) {
            rect.top = 0;
        } else {
            rect.top = 0;
        }
        // This check holds for any layout manager and replaces the 20dp grid bottom of the final
        // adapter position with 48dp.
        if (recyclerView.getChildAdapterPosition(view) == itemCount - 1) {
            rect.bottom = (int) DensityUtils.dpToPx(48.0f);
        }
    }
}
