/*
 * A DelegateAdapter subclass for the boutique list; it only passes its layout manager and
 * item-type flag to the vlayout base.
 */
package com.dalnetec.chk.app.ui.boutique;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;

public final class BoutiqueDelegateAdapter extends DelegateAdapter {

    public BoutiqueDelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        super(layoutManager, hasConsistItemType);
    }
}
