/*
 * Gives every position one span; HotBookAdapter uses it so each of its two columns holds one book.
 */
package app.bookstore.adapter;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

public final class UnitSpanSizeLookup extends GridLayoutHelper.SpanSizeLookup {
    public UnitSpanSizeLookup() {
    }

    public final int getSpanSize(int i) {
        return 1;
    }
}
