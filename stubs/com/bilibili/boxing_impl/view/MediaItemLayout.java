// Stand-in for Boxing's MediaItemLayout, the grid cell of one picked file.
package com.bilibili.boxing_impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaItemLayout extends FrameLayout {
    public MediaItemLayout(Context context) {
        super(context);
    }

    public MediaItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the cell as picked or not (Boxing swaps the check icon; here it is the selected state). */
    public void setChecked(boolean checked) {
        setSelected(checked);
    }
}
