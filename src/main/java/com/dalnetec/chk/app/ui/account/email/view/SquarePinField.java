/*
 * Draws a numeric code as a row of squares, one character each, in onDraw instead of the normal
 * EditText look. Each color setter redraws the field. The square at the current text length is
 * outlined in the highlight color, and the others in the field color.
 */
package com.dalnetec.chk.app.ui.account.email.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A code input drawn as a row of four squares, one character in each. The square for the next
 * character is outlined in the highlight color; the colors are set by the screen as the code is
 * typed or rejected.
 */
public class SquarePinField extends AppCompatEditText {
    /**
     * Also the input limit, through the length filter, so the text never has more characters than
     * there are squares.
     */
    private static final int FIELDS = 4;

    private final Paint fieldPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    /**
     * All three square colors start as the same grey, so the highlight is not visible until the
     * screen sets it.
     */
    private int highlightPaintColor = Color.parseColor("#F6F6F6");
    private int textPaintColor = Color.BLACK;
    private int fieldColor = Color.parseColor("#F6F6F6");
    private int fieldBgColor = Color.parseColor("#F6F6F6");

    public SquarePinField(Context context) {
        this(context, null);
    }

    public SquarePinField(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SquarePinField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(FIELDS)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The cursor and the background are removed because onDraw paints the squares itself.
        setCursorVisible(false);
        setBackground(null);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getHighlightPaintColor() {
        return highlightPaintColor;
    }

    public void setHighlightPaintColor(int color) {
        highlightPaintColor = color;
        invalidate();
    }

    public int getTextPaintColor() {
        return textPaintColor;
    }

    public void setTextPaintColor(int color) {
        textPaintColor = color;
        invalidate();
    }

    public int getFieldColor() {
        return fieldColor;
    }

    public void setFieldColor(int color) {
        fieldColor = color;
        invalidate();
    }

    public int getFieldBgColor() {
        return fieldBgColor;
    }

    public void setFieldBgColor(int color) {
        fieldBgColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText();
        int length = text == null ? 0 : text.length();
        float gap = getResources().getDisplayMetrics().density * 8;
        // Each square is the width share left after the gaps, capped at the view height. For
        // example, width 360 and density 2 give a gap of 16 and a share of (360 - 48) / 4 = 78;
        // with height 60 the side is 60.
        float side = Math.min((getWidth() - gap * (FIELDS - 1)) / FIELDS, getHeight());
        // Centres the row vertically; with the height as the side, top is 0.
        float top = (getHeight() - side) / 2;
        float stroke = getResources().getDisplayMetrics().density;
        textPaint.setColor(textPaintColor);
        textPaint.setTextSize(getTextSize());
        for (int i = 0; i < FIELDS; i++) {
            // The squares start at the left edge, so any spare width stays on the right. With side
            // 60 and gap 16 they start at 0, 76, 152 and 228.
            float left = i * (side + gap);
            box.set(left, top, left + side, top + side);
            fieldPaint.setStyle(Paint.Style.FILL);
            fieldPaint.setColor(fieldBgColor);
            canvas.drawRect(box, fieldPaint);
            fieldPaint.setStyle(Paint.Style.STROKE);
            fieldPaint.setStrokeWidth(stroke);
            // The highlight marks the next empty square; when all four are filled, i never equals
            // the length and no square is highlighted.
            fieldPaint.setColor(i == length ? highlightPaintColor : fieldColor);
            canvas.drawRect(box, fieldPaint);
            if (i < length) {
                // Moves the baseline down by half the sum of ascent and descent, so the glyph is
                // centred vertically in the square.
                float baseline = box.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
                canvas.drawText(String.valueOf(text.charAt(i)), box.centerX(), baseline, textPaint);
            }
        }
    }
}
