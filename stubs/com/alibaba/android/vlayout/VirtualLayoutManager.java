// Stand-in for Alibaba vlayout's VirtualLayoutManager (not served): a GridLayoutManager whose
// spans the DelegateAdapter hands out from each block's LayoutHelper.
package com.alibaba.android.vlayout;

import android.content.Context;
import android.view.ViewGroup;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VirtualLayoutManager extends GridLayoutManager {
    /** Divisible by every column count the helpers use (1 to 6, 10, 12...). */
    public static final int SPANS = 60;

    public VirtualLayoutManager(Context context) {
        super(context, SPANS);
    }

    public static class LayoutParams extends GridLayoutManager.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(RecyclerView.LayoutParams source) {
            super(source);
        }
    }
}
