/*
 * Gives the first three positions of the section one span each and every later position the
 * helper's full span count; with four spans, positions 0 to 5 get 1, 1, 1, 4, 4, 4.
 */
package app.bookstore.adapter;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

public final class LeadingSpanSizeLookup extends GridLayoutHelper.SpanSizeLookup {
    public final GridLayoutHelper helper;

    public LeadingSpanSizeLookup(GridLayoutHelper helper) {
        this.helper = helper;
    }

    public final int getSpanSize(int i) {
        if (i - getStartPosition() < 3) {
            return 1;
        }
        return this.helper.getSpanCount();
    }
}
