/*
 * Gives every position three spans, so on a three-span grid each item fills a whole row.
 */
package app.bookstore.adapter;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

public final class TripleSpanSizeLookup extends GridLayoutHelper.SpanSizeLookup {
    public TripleSpanSizeLookup() {
    }

    public final int getSpanSize(int i) {
        return 3;
    }
}
