/*
 * Shows a horizontally paged image banner with a row of dot indicators and a timed auto-advance.
 * setData loads the adapter and rebuilds one dot per item when there is more than one. It then
 * jumps to a position near Integer.MAX_VALUE / 2 that maps to the first item. The auto-advance is
 * autoScrollTask posted on handler: state is 1 while a post is pending and 2 once detaching or
 * hiding has removed it, and startAutoScroll is the only path back to 1. updateIndicator marks the
 * dot for a given position, and touch dispatch stops any ViewPager ancestor from intercepting the
 * banner's touches.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.x0;
import androidx.viewpager.widget.ViewPager;

import com.dalnetec.chk.app.R;
import com.dalnetec.chk.app.ui.accountcenter.ActOperationItem;

import app.banner.ActOperationBannerScrollListener;
import app.banner.BannerImageAdapter;
import banner.OnBannerItemClickListener;

import java.util.ArrayList;
import java.util.List;

import elritix.io.component.widget.NoConflictRecyclerView;

public class ActOperationBannerView extends FrameLayout {
    public final NoConflictRecyclerView recyclerView;
    public final BannerImageAdapter adapter;
    public final LinearLayout indicatorContainer;

    public final Handler handler = new Handler();
    public int currentPosition;
    /**
     * 1 while an auto-advance post is pending, 2 after detaching or hiding cancelled it, and 0
     * until the first start.
     */
    public int state;
    /**
     * Milliseconds between auto-advances; startAutoScroll overwrites it, and setData reuses it
     * when it restarts the timer.
     */
    public long autoScrollDelay = 5000;

    public final GradientDrawable dotSelected;
    public final GradientDrawable dotNormal;
    
    /**
     * Divisor that onMeasure uses to turn width into height; it comes from the styled attributes
     * and is 1 by default.
     */
    public float scale = 1.0F;

    public final ViewTask autoScrollTask = new ViewTask(this, 25);

    /**
     * Reduces position modulo the dot count so any adapter position maps to a dot; with 4 dots,
     * position 1073741821 selects dot 1. It does nothing when there are no dots, which is the case
     * after setData with a single item.
     */
    public static void updateIndicator(final ActOperationBannerView bannerView, final int position) {
        final LinearLayout ind = bannerView.indicatorContainer;
        final int count = ind.getChildCount();
        if (count != 0) {
            final int p = position % count;
            for (int i = 0; i < count; ++i) {
                final ImageView dotView = (ImageView) ind.getChildAt(i);
                dotView.setImageDrawable(i == p ? bannerView.dotSelected : bannerView.dotNormal);
            }
        }
    }

    public ActOperationBannerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);

        // Defaults are 8dp dots, a 16dp bottom margin, semi-transparent white normal dots, an
        // opaque white selected dot and scale 1; each is overridden by the matching styled
        // attribute.
        int dotSize = DensityUtils.dpToPx(8);
        TypedArray vs = context.obtainStyledAttributes(attrs, R.styleable.ActOperationBannerView);
        dotSize = vs.getDimensionPixelSize(3, dotSize);
        int indicatorMargin = vs.getDimensionPixelSize(0, DensityUtils.dpToPx(16));
        int indicatorNormalColor = vs.getColor(1, 0x7bffffff);
        int indicatorSelectedColor = vs.getColor(2, 0xffffffff);
        scale = vs.getFloat(4, 1f);
        // The TypedArray is recycled only after the last read and is not touched afterwards.
        vs.recycle();

        adapter = new BannerImageAdapter();
        adapter.items = new ArrayList<>();
        adapter.setHasStableIds(true);

        recyclerView = new NoConflictRecyclerView(context);
        indicatorContainer = new LinearLayout(context);
        addView(
                recyclerView,
                new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT
                )
        );
        // Orientation 0 is horizontal, in normal order.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
        new x0().a(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.addOnScrollListener(new ActOperationBannerScrollListener(this));
        // The dots sit on the right: dotSize padding on the left, top and bottom, 16dp on the
        // right, with END gravity.
        indicatorContainer.setPadding(dotSize, dotSize, DensityUtils.dpToPx(16), dotSize);
        indicatorContainer.setGravity(Gravity.END);

        {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM
            );
            // indicatorMargin lifts the dot row above the banner's bottom edge.
            layoutParams.bottomMargin = indicatorMargin;
            addView(indicatorContainer, layoutParams);
        }

        dotNormal = new GradientDrawable();
        dotNormal.setSize(dotSize, dotSize);
        dotNormal.setColor(indicatorNormalColor);
        // A corner radius equal to the full side rounds each square drawable into a circle.
        dotNormal.setCornerRadius(dotSize);

        dotSelected = new GradientDrawable();
        dotSelected.setSize(dotSize, dotSize);
        dotSelected.setColor(indicatorSelectedColor);
        dotSelected.setCornerRadius(dotSize);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Walks up to the nearest ViewPager ancestor and asks it not to intercept, so horizontal
        // drags go to the banner's own list instead of paging the outer pager. This runs on every
        // event, before normal dispatch.
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof ViewPager) {
                parent.requestDisallowInterceptTouchEvent(true);
                break;
            }
            parent = parent.getParent();
        }
        return super.dispatchTouchEvent(event);
    }

    public final void startAutoScroll(long delay) {
        autoScrollDelay = delay;
        // Skips a second post while already running; the new delay is stored either way.
        if (state != 1) {
            state = 1;
            handler.postDelayed(autoScrollTask, delay);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes auto-advance with the last delay whenever the view is reattached.
        startAutoScroll(autoScrollDelay);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (state == 1) {
            state = 2;
            // Removes every pending post on handler, including autoScrollTask.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Becoming visible restarts the timer; any other visibility pauses it, but only if it is
        // running.
        if (visibility == View.VISIBLE) {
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
        // Height is the measured width minus 14dp on each side, divided by scale. At 1080px wide,
        // density 3 and scale 2 this gives (1080 - 84) / 2 = 498px, and the children are measured
        // to exactly that height.
        int height = (int) ((width - DensityUtils.dpToPx(14) * 2) / scale);
        measureChildren(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        );
        setMeasuredDimension(width, height);
    }

    public void setData(List<? extends ActOperationItem> list) {
        // An empty list leaves the current items, dots and timer unchanged.
        if (list.isEmpty()) {
            return;
        }
        // Cancelling and reposting restarts the full delay for new data, but only when running; a
        // paused banner stays paused.
        handler.removeCallbacksAndMessages(null);
        if (state == 1) {
            handler.postDelayed(autoScrollTask, autoScrollDelay);
        }
        final int size = list.size();
        indicatorContainer.removeAllViews();
        // A single item gets no dots at all.
        if (size > 1) {
            final int dotSize = DensityUtils.dpToPx(8);
            final LinearLayout ind = indicatorContainer;
            ind.removeAllViews();
            // The first dot is selected, matching the start position set below.
            final int p = 0;
            for (int i = 0; i < size; ++i) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageDrawable(i == p ? dotSelected : dotNormal);
                // Each dot gets a third of 8dp on each side, 8px at density 3.
                final int dotSpace = dotSize / 3;
                imageView.setPadding(dotSpace, 0, dotSpace, 0);
                ind.addView(imageView, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                ));
            }
        }
        BannerImageAdapter a = adapter;
        // The items are copied into the adapter's existing list, so later changes to the caller's
        // list do not reach the adapter.
        a.items.clear();
        a.items.addAll(list);
        a.notifyDataSetChanged();
        // Start near the middle, on a position that maps to the first item
        currentPosition = Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % list.size();
        // For 4 items, 1073741823 % 4 = 3, so the start is 1073741820, a multiple of 4.
        recyclerView.scrollToPosition(currentPosition);
    }

    public void setOnItemClickListener(OnBannerItemClickListener listener) {
        // Replaces any earlier click listener held by the adapter.
        adapter.host = listener;
    }
}
