// Stand-in for MagicIndicator's LinePagerIndicator (not served): a rounded line under the
// selected tab. Mode 0 spans the tab, 1 its content (here also the tab), 2 uses lineWidth.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Draws a rounded bar under the span last passed to moveTo, which is not part of MagicIndicator's
 * LinePagerIndicator; that class instead follows page scroll offsets through interpolators.
 */
public class LinePagerIndicator extends View {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mMode;
    private float mYOffset;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private float mTabLeft;
    private float mTabRight;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mLineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public int getMode() { return mMode; }

    public void setMode(int mode) { mMode = mode; }

    public float getYOffset() { return mYOffset; }

    public void setYOffset(float yOffset) { mYOffset = yOffset; }

    public float getLineHeight() { return mLineHeight; }

    public void setLineHeight(float lineHeight) { mLineHeight = lineHeight; }

    public float getLineWidth() { return mLineWidth; }

    public void setLineWidth(float lineWidth) { mLineWidth = lineWidth; }

    public float getRoundRadius() { return mRoundRadius; }

    public void setRoundRadius(float roundRadius) { mRoundRadius = roundRadius; }

    /**
     * Only the first colour is used here, while MagicIndicator keeps the whole list and blends
     * between the colours as pages scroll.
     */
    public void setColors(Integer... colors) {
        if (colors.length > 0) {
            mPaint.setColor(colors[0]);
        }
    }

    /** Moves the line under the tab spanning left..right (in this view's coordinates). */
    public void moveTo(float left, float right) {
        mTabLeft = left;
        mTabRight = right;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTabRight <= mTabLeft) {
            return;
        }
        float left = mTabLeft;
        float right = mTabRight;
        if (mMode == MODE_EXACTLY) {
            float center = (mTabLeft + mTabRight) / 2;
            left = center - mLineWidth / 2;
            right = center + mLineWidth / 2;
        }
        float bottom = getHeight() - mYOffset;
        mLineRect.set(left, bottom - mLineHeight, right, bottom);
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }
}
