/*
 * Gives every position one span, so a row holds as many items as the helper's span count.
 */
package app.bookstore.adapter;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

public final class SingleSpanSizeLookup extends GridLayoutHelper.SpanSizeLookup {
    public SingleSpanSizeLookup() {
    }

    public final int getSpanSize(int i) {
        return 1;
    }
}
