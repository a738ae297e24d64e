package com.dalnetec.chk.app.ui.accountcenter.record.subscribe;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import util.DensityUtils;

/**
 * Adds bottom spacing to the first and last rows of a RecyclerView, sized in dp. Rows in between
 * get no spacing from this class.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

  @Override
  public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    // With no adapter there is no item count, so the last-row check cannot be made and no spacing
    // is added.
    if (parent.getAdapter() == null) {
      return;
    }
    //底部边距
    if (parent.getChildAdapterPosition(view) == 0) {
      outRect.bottom = DensityUtils.dpToPx(2);
    }
    // When the list has one item, that item is both first and last, so the 8 dp here replaces the
    // 2 dp set above.
    if (parent.getChildAdapterPosition(view) == parent.getAdapter()
      .getItemCount() - 1) {
      outRect.bottom = DensityUtils.dpToPx(8);
    }
  }
}
