// Stand-in for AndroidX's RecyclerView.ItemDecoration, under the name the code calls it by
// (a = getItemOffsets).
package androidx.recyclerview.widget;

import android.graphics.Rect;
import android.view.View;

public abstract class l1_2 extends RecyclerView.ItemDecoration {
    public void a(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        a(outRect, view, parent, state);
    }
}
