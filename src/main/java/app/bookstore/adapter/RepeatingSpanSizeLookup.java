/*
 * Cycles in groups of six: the first three positions of each group take 3 spans and the next three
 * take 1, so positions 0 to 5 give 3, 3, 3, 1, 1, 1.
 */
package app.bookstore.adapter;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

public final class RepeatingSpanSizeLookup extends GridLayoutHelper.SpanSizeLookup {
    public RepeatingSpanSizeLookup() {
    }

    public final int getSpanSize(int i) {
        return (i - getStartPosition()) % 6 < 3 ? 3 : 1;
    }
}
