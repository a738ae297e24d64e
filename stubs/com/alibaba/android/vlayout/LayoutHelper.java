// Stand-in for Alibaba vlayout's LayoutHelper (vlayout is not served): says how many of the
// VirtualLayoutManager's grid spans each item of one sub-adapter takes.
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {
    /** Spans (out of VirtualLayoutManager.SPANS) that the item at the global position takes. */
    public int getSpanSize(int position, int startPosition) {
        return VirtualLayoutManager.SPANS;
    }
}
