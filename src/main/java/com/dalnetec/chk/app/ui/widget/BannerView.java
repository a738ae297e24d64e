/*
 * Shows a horizontally scrolling banner of bookstore entries with centred dot indicators and a
 * timed auto-advance. setData gives the adapter a copy of the list, builds one dot per item,
 * restarts the timer and jumps to a position near Integer.MAX_VALUE / 2 that maps to the first
 * item. autoScrollTask is posted on handler while state is 1. Detaching or hiding removes it and
 * sets state to 2, and attaching, showing or new data start it again. updateIndicator picks the
 * dot for a position by taking the position modulo the dot count.
 */
package com.dalnetec.chk.app.ui.widget;

import util.DensityUtils;

import tasks.ViewTask;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.x0;

import com.dalnetec.chk.app.ui.bookstore.BookStoreHolder;

import app.banner.BannerViewScrollListener;
import app.banner.BookstoreAdapter;
import banner.OnBannerClickListener;

import com.dalnetec.chk.app.R;

import java.util.ArrayList;
import java.util.List;

import elritix.io.component.widget.NoConflictRecyclerView;

public class BannerView extends FrameLayout {
    public final NoConflictRecyclerView recyclerView;
    public final BookstoreAdapter adapter;
    public final LinearLayout indicatorContainer;

    public final Handler handler = new Handler();
    public int currentPosition;
    public int state; // 0 Idle 1 Running 2 Pause
    /**
     * Milliseconds between auto-advances; this is the last value given to startAutoScroll.
     */
    public long autoScrollDelay = 5000;

    public final GradientDrawable dotSelected;
    public final GradientDrawable dotNormal;

    /**
     * Width-to-height ratio for onMeasure, from the styled attributes and 1 by default.
     */
    public float scale = 1.0F;

    public final ViewTask autoScrollTask = new ViewTask(this, 26);

    public static void updateIndicator(final BannerView bannerView, final int position) {
        final LinearLayout ind = bannerView.indicatorContainer;
        final int count = ind.getChildCount();
        if (count != 0) {
            // Any adapter position maps onto a dot: with 5 dots, 1073741825 % 5 = 0 selects the
            // first. Nothing happens when there are no dots.
            final int p = position % count;
            for (int i = 0; i < count; ++i) {
                final ImageView dotView = (ImageView) ind.getChildAt(i);
                dotView.setImageDrawable(i == p ? bannerView.dotSelected : bannerView.dotNormal);
            }
        }
    }

    public BannerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);

        // Dots default to 8dp, with the normal ones semi-transparent white and the selected one
        // opaque white; scale defaults to 1, and the bottom margin is fixed at 16dp.
        int dotSize = DensityUtils.dpToPx(8);
        TypedArray vs = context.obtainStyledAttributes(attrs, R.styleable.BannerView);
        dotSize = vs.getDimensionPixelSize(4, dotSize);
        int indicatorNormalColor = vs.getColor(1, 0x7bffffff);
        int indicatorSelectedColor = vs.getColor(2, 0xffffffff);
        scale = vs.getFloat(5, 1f);
        vs.recycle();

        adapter = new BookstoreAdapter();
        adapter.items = new ArrayList<>();
        adapter.setHasStableIds(true);

        recyclerView = new NoConflictRecyclerView(context);
        recyclerView.setFocusable(false);
        indicatorContainer = new LinearLayout(context);
        addView(
                recyclerView,
                new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT
                )
        );
        // Orientation 0 means horizontal, in normal order.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
        new x0().a(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new BannerViewScrollListener(this));
        // Equal padding on all sides and CENTER gravity keep the dot row centred above the bottom
        // margin.
        indicatorContainer.setPadding(dotSize, dotSize, dotSize, dotSize);
        indicatorContainer.setGravity(Gravity.CENTER);

        {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM
            );
            layoutParams.bottomMargin = DensityUtils.dpToPx(16);
            addView(indicatorContainer, layoutParams);
        }

        dotNormal = new GradientDrawable();
        dotNormal.setSize(dotSize, dotSize);
        dotNormal.setColor(indicatorNormalColor);
        // A radius as large as the side turns each square drawable into a circle.
        dotNormal.setCornerRadius(dotSize);

        dotSelected = new GradientDrawable();
        dotSelected.setSize(dotSize, dotSize);
        dotSelected.setColor(indicatorSelectedColor);
        dotSelected.setCornerRadius(dotSize);
    }

    public final void startAutoScroll(long delay) {
        autoScrollDelay = delay;
        // Posting only when not already running avoids a second post from here; the delay is
        // updated regardless.
        if (state != 1) {
            state = 1;
            handler.postDelayed(autoScrollTask, delay);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaching resumes with the last delay.
        startAutoScroll(autoScrollDelay);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A pause applies only to a running banner; removeCallbacksAndMessages(null) drops every
        // pending post on handler.
        if (state == 1) {
            state = 2;
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Showing the view restarts the timer; hiding it pauses only a running one.
        if (visibility == VISIBLE) {
            startAutoScroll(autoScrollDelay);
        } else if (state == 1) {
            state = 2;
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Height follows width and scale with no side inset: 1080px wide with scale 2 gives 540px,
        // and every child is measured to exactly that height.
        int height = (int) (width / scale);
        measureChildren(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        );
        setMeasuredDimension(width, height);
    }

    public void setData(List<? extends BookStoreHolder> list) {
        // An empty list changes nothing, not even the timer.
        if (list.isEmpty()) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        // The new list restarts the timed advance that the line above cancels.
        state = 0;
        // Resetting state to 0 first makes startAutoScroll post even when the banner was paused or
        // detached.
        startAutoScroll(autoScrollDelay);
        final int dotSize = DensityUtils.dpToPx(8);
        final LinearLayout ind = indicatorContainer;
        ind.removeAllViews();
        // Dots are built even for one item, with the first selected to match the start position.
        for (int i = 0; i < list.size(); ++i) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageDrawable(i == 0 ? dotSelected : dotNormal);
            // Each dot gets a third of 8dp on both sides, 8px at density 3.
            final int dotSpace = dotSize / 3;
            imageView.setPadding(dotSpace, 0, dotSpace, 0);
            ind.addView(imageView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
        }
        BookstoreAdapter a = this.adapter;
        a.items.clear();
        // The adapter receives its own copy, so later changes to the caller's list do not show up
        // in the banner.
        a.items = new ArrayList<>(list);
        a.notifyDataSetChanged();
        // Start near the middle, on a position that maps to the first item
        currentPosition = Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % list.size();
        // With 3 items, 1073741823 % 3 is 0, so the start is 1073741823 itself.
        recyclerView.scrollToPosition(currentPosition);
    }

    public void setOnItemClickListener(OnBannerClickListener listener) {
        // Replaces any earlier click listener held by the adapter.
        adapter.host = listener;
    }
}
