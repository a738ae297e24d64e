/*
 * Turns gestures on a RecyclerView into item clicks for the RecyclerClickListener that owns it. It
 * uses the owner's current recyclerView to find the child under the touch point. Single taps made
 * while the list is not idle are ignored.
 */
package com.dalnetec.chk.app.ui.bookstore;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BookStoreGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final RecyclerClickListener owner;

    public BookStoreGestureListener(RecyclerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        // The owner sets recyclerView before it creates the detector that calls this listener, so
        // it is always present here.
        View child = owner.recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null) {
            // Long presses are resolved to a position but not dispatched to the owner.
            owner.recyclerView.getChildViewHolder(child).getAdapterPosition();
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        if (owner.recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            return false;
        }

        View child = owner.recyclerView.findChildViewUnder(e.getX(), e.getY());
        RecyclerView.ViewHolder holder = owner.recyclerView.getChildViewHolder(child);
        // getAdapterPosition returns NO_POSITION (-1) while the adapter has pending changes, so
        // onItemClick implementations must handle -1.
        owner.onItemClick(holder, holder.getAdapterPosition());
        return true;
    }
}
