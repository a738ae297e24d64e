/*
 * A grid layout manager that stops an IndexOutOfBoundsException thrown during a layout pass from
 * propagating to the caller.
 */
package com.dalnetec.chk.app.ui.bookshelf.shelf;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CatchErrorManager extends GridLayoutManager {
    public CatchErrorManager(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // The exception is printed and dropped, so that pass ends early and the children can
            // be left partly laid out until the next layout.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
