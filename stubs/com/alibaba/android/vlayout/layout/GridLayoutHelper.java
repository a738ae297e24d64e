// Stand-in for Alibaba vlayout's GridLayoutHelper: spanCount columns, with an optional
// SpanSizeLookup that sees global positions and the block's start position.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.VirtualLayoutManager;

public class GridLayoutHelper extends MarginLayoutHelper {
    private final int mSpanCount;
    private SpanSizeLookup mSpanSizeLookup;
    private int mHGap;
    private int mVGap;
    private boolean mAutoExpand = true;
    private boolean mIgnoreExtra;

    public GridLayoutHelper(int spanCount) {
        mSpanCount = Math.max(1, spanCount);
    }

    public int getSpanCount() { return mSpanCount; }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) { mSpanSizeLookup = spanSizeLookup; }

    public void setGap(int gap) { mHGap = gap; mVGap = gap; }

    public void setHGap(int hGap) { mHGap = hGap; }

    public void setVGap(int vGap) { mVGap = vGap; }

    public void setAutoExpand(boolean autoExpand) { mAutoExpand = autoExpand; }

    public void setIgnoreExtra(boolean ignoreExtra) { mIgnoreExtra = ignoreExtra; }

    @Override
    public int getSpanSize(int position, int startPosition) {
        int size = 1;
        if (mSpanSizeLookup != null) {
            mSpanSizeLookup.setStartPosition(startPosition);
            size = Math.max(1, Math.min(mSpanCount, mSpanSizeLookup.getSpanSize(position)));
        }
        return VirtualLayoutManager.SPANS * size / mSpanCount;
    }

    /** Span size of the item at a global position; getStartPosition() is the block's first one. */
    public abstract static class SpanSizeLookup {
        private int mStartPosition;

        public abstract int getSpanSize(int position);

        public int getStartPosition() { return mStartPosition; }

        public void setStartPosition(int startPosition) { mStartPosition = startPosition; }
    }
}
