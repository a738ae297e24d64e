/*
 * A DelegateAdapter subclass for the book store list; it only passes its layout manager and
 * item-type flag to the vlayout base.
 */
package com.dalnetec.chk.app.ui.bookstore;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;

public final class BookStoreDelegateAdapter extends DelegateAdapter {

    public BookStoreDelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        super(layoutManager, hasConsistItemType);
    }
}
