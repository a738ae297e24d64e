// Stand-in for AndroidX's LinearSmoothScroller, under the name the code calls it by
// (e = calculateDtToFit, j = calculateTimeForScrolling).
package androidx.recyclerview.widget;

import android.content.Context;

public class q0_2 extends LinearSmoothScroller {
    public q0_2(Context context) {
        super(context);
    }

    public int e(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
    }

    public int j(int dx) {
        return super.calculateTimeForScrolling(dx);
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        return e(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
    }

    @Override
    protected int calculateTimeForScrolling(int dx) {
        return j(dx);
    }
}
