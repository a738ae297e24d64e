/*
 * getSize and draw share one private Paint and the stored width, so draw relies on getSize having
 * run first for the same text. Both copy the caller's paint and force a monospace face, so the
 * text is measured and drawn with the same settings. Padding comes from radii (left, top, right,
 * bottom, in pixels) plus a fixed stroke width. Corner rounding uses a separate 2 dp radius.
 */
package app.banner;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

import util.DensityUtils;

/**
 * Draws the text inside a rounded box that may be filled and/or outlined.
 */
public final class TagSpan extends ReplacementSpan {
    /**
     * Padding around the text, indexed left, top, right, bottom; each is 2 px by default.
     */
    public float[] radii;
    public final Paint paint;
    public final int strokeColor;
    public final int fillColor;
    public final int textColor;
    public final RectF bounds;
    public float textWidth;
    public final float strokeWidth;
    public final float cornerRadius;

    public TagSpan(int strokeColor, int fillColor, int textColor) {
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
        this.textColor = textColor;
        this.radii = new float[]{2f, 2f, 2f, 2f};
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.bounds = new RectF();
        this.strokeWidth = 2f;
        this.cornerRadius = DensityUtils.dpToPx(2);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Resetting before copying clears anything left by an earlier draw, such as stroke style
        // or color.
        this.paint.reset();
        this.paint.set(paint);
        this.paint.setTypeface(Typeface.MONOSPACE);
        // Example: text measuring 40 px gives 40 + 2 + 2 + 2 * 2 = 48, truncated to an int.
        int textWidth = (int) ((this.paint.measureText(text, start, end) + this.radii[0] + this.radii[2]) + this.strokeWidth * 2);
        Paint.FontMetricsInt targetFm = this.paint.getFontMetricsInt();
        // Kept for draw, which sizes the box from it; before any getSize call it is 0.
        this.textWidth = textWidth;
        // Raising ascent and top by the top padding, and lowering descent and bottom by the bottom
        // padding, makes the line tall enough for the box. With the default radii the line gains 4
        // px.
        if (fm != null) {
            fm.ascent = (int) (targetFm.ascent - this.radii[1]);
            fm.descent = (int) (targetFm.descent + this.radii[3]);
            fm.top = (int) (targetFm.top - this.radii[1]);
            fm.bottom = (int) (targetFm.bottom + this.radii[3]);
        }
        return textWidth;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        this.paint.reset();
        this.paint.set(paint);
        this.paint.setTypeface(Typeface.MONOSPACE);
        this.paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStrokeWidth(this.strokeWidth);
        // The box is inset by the stroke width on every side so the outline is not clipped.
        // Vertically it is also inset by the top and bottom padding from the line's top and
        // bottom.
        this.bounds.set(x + this.strokeWidth, top + this.strokeWidth + this.radii[1], x + this.textWidth - this.strokeWidth, bottom - this.strokeWidth - this.radii[3]);
        // -1 means no fill. The same int is 0xFFFFFFFF, so opaque white also selects no fill.
        if (this.fillColor != -1) {
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setColor(this.fillColor);
            canvas.drawRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, this.paint);
        }
        // The outline is drawn after the fill so it stays on top; -1 again means none.
        if (this.strokeColor != -1) {
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setColor(this.strokeColor);
            canvas.drawRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, this.paint);
        }
        this.paint.setColor(this.textColor);
        // Switching back to FILL is needed after the stroke pass, or the text would be drawn as
        // outlines.
        this.paint.setStyle(Paint.Style.FILL);
        // The text starts after the left padding and stroke, matching the width added in getSize,
        // and sits on the line's baseline y.
        canvas.drawText(text, start, end, x + this.radii[0] + this.strokeWidth, (float) y, this.paint);
    }
}
