/*
 * Turns taps on an image into three callbacks. The list form of setAreaClickListener converts two
 * four-number lists into rectangles. onTouchEvent scales each lifted touch by the view's size and
 * tests the action area first, then the close area. Until a listener is set, touches get the image
 * view's default handling.
 */
package com.evbetor.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.List;

/**
 * A picture with two tappable areas: the first is the action (e.g. "go"), the second closes.
 * Areas are given as left, top, right, bottom fractions of the view's size (0..1); a tap outside
 * both is a blank click.
 */
public class AreaClickView extends AppCompatImageView {

    public interface OnAreaClickListener {
        void onBlankClick();

        void onActionClick();

        void onCloseClick();
    }

    private OnAreaClickListener areaClickListener;
    private RectF firstArea;
    private RectF secondArea;

    public AreaClickView(Context context) {
        super(context);
    }

    public AreaClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AreaClickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * If either list is null or has fewer than four entries, that area becomes null and never
     * matches. Entries past the fourth are ignored.
     */
    public void setAreaClickListener(OnAreaClickListener listener, List<Float> actionArea, List<Float> closeArea) {
        areaClickListener = listener;
        firstArea = toRect(actionArea);
        secondArea = toRect(closeArea);
    }

    private static RectF toRect(List<Float> area) {
        if (area == null || area.size() < 4) {
            return null;
        }
        // RectF.contains needs left < right and top < bottom and excludes the right and bottom
        // edges, so an inverted or empty area never matches a tap.
        return new RectF(area.get(0), area.get(1), area.get(2), area.get(3));
    }

    public OnAreaClickListener getAreaClickListener() {
        return areaClickListener;
    }

    /**
     * This replaces only the listener and keeps any areas set earlier.
     */
    public void setAreaClickListener(OnAreaClickListener listener) {
        areaClickListener = listener;
    }

    public RectF getFirstArea() {
        return firstArea;
    }

    public void setFirstArea(RectF area) {
        firstArea = area;
    }

    public RectF getSecondArea() {
        return secondArea;
    }

    public void setSecondArea(RectF area) {
        secondArea = area;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener, ordinary click listeners on the image still work.
        if (areaClickListener == null) {
            return super.onTouchEvent(event);
        }
        // Only the lifted finger counts. Before layout a zero size would make the fractions
        // infinite or NaN, so those taps are skipped.
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            // For example, a tap at x = 270 on a 1080-pixel-wide view gives 0.25.
            float x = event.getX() / getWidth();
            float y = event.getY() / getHeight();
            // Where the two areas overlap, the action area wins.
            if (firstArea != null && firstArea.contains(x, y)) {
                areaClickListener.onActionClick();
            } else if (secondArea != null && secondArea.contains(x, y)) {
                areaClickListener.onCloseClick();
            } else {
                areaClickListener.onBlankClick();
            }
        }
        // Every event is consumed while a listener is set, including down and move, so the up
        // event arrives and no default click handling runs.
        return true;
    }
}
