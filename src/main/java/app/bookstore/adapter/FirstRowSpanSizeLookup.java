/*
 * Makes the first position of its grid section span the full row and every later position a single
 * span; on a 3-span helper, positions give 3, 1, 1, 1 and so on.
 */
package app.bookstore.adapter;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

public final class FirstRowSpanSizeLookup extends GridLayoutHelper.SpanSizeLookup {
    public final GridLayoutHelper helper;

    public FirstRowSpanSizeLookup(GridLayoutHelper helper) {
        this.helper = helper;
    }

    public final int getSpanSize(int i) {
        if (i - getStartPosition() == 0) {
            return this.helper.getSpanCount();
        }
        return 1;
    }
}
