/*
 * A smooth scroller that lines up the center of a target view with the center of the box it
 * scrolls into. It can also return 0 from j in place of the base class result.
 */
package app.banner;

import android.content.Context;

import androidx.recyclerview.widget.q0_2;

public final class CenterSmoothScroller extends q0_2 {
    public final boolean centered;

    public CenterSmoothScroller(Context context, boolean centered) {
        super(context);
        this.centered = centered;
    }

    // Offset that puts the center of the view on the center of the box
    @Override
    public final int e(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Example: a box from 0 to 1000 and a view from 300 to 500 give centers 500 and 400, so
        // the offset is 100. snapPreference is ignored.
        int boxCenter = boxStart + (boxEnd - boxStart) / 2;
        int viewCenter = viewStart + (viewEnd - viewStart) / 2;
        return boxCenter - viewCenter;
    }

    @Override
    public final int j(int dx) {
        // With centered true the result is 0 for any dx.
        return this.centered ? 0 : super.j(dx);
    }
}
