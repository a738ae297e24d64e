/*
 * Item-touch listener that routes a RecyclerView's touches through a gesture detector so that
 * BookStoreGestureListener can call onItemClick. The detector is created lazily for whichever
 * RecyclerView intercepts first, and it is rebuilt if a different one appears. Subclasses supply
 * only onItemClick.
 */
package com.dalnetec.chk.app.ui.bookstore;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerClickListener extends RecyclerView.SimpleOnItemTouchListener {

    public final BookStoreGestureListener gestureListener = new BookStoreGestureListener(this);
    public RecyclerView recyclerView;
    public GestureDetectorCompat gestureDetector;

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetectorCompat(rv.getContext(), gestureListener);
            gestureDetector.setIsLongpressEnabled(true);
        }

        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // Only touches on clickable or long-clickable children reach the detector; returning false
        // leaves scrolling to the RecyclerView.
        if (child != null && (child.isClickable() || child.isLongClickable())) {
            this.gestureDetector.onTouchEvent(e);
        }
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
        // Relies on gestureDetector having been created by an earlier onInterceptTouchEvent.
        gestureDetector.onTouchEvent(e);
    }

    public abstract void onItemClick(RecyclerView.ViewHolder holder, int position);

}
