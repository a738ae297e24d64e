// Stand-in for Alibaba vlayout's MarginLayoutHelper: keeps the paddings the code sets.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public abstract class MarginLayoutHelper extends LayoutHelper {
    /**
     * The paddings are only stored here, while vlayout insets the block's items by them.
     */
    protected int mPaddingLeft;
    protected int mPaddingRight;
    protected int mPaddingTop;
    protected int mPaddingBottom;

    public void setPaddingLeft(int padding) { mPaddingLeft = padding; }

    public void setPaddingRight(int padding) { mPaddingRight = padding; }

    public void setPaddingTop(int padding) { mPaddingTop = padding; }

    public void setPaddingBottom(int padding) { mPaddingBottom = padding; }

    public int getPaddingLeft() { return mPaddingLeft; }

    public int getPaddingRight() { return mPaddingRight; }

    public int getPaddingTop() { return mPaddingTop; }

    public int getPaddingBottom() { return mPaddingBottom; }
}
