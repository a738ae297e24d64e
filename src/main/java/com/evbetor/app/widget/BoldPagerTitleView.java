/*
 * Styles one tab title for the tab navigator. The setters store a normal look and a selected look,
 * and onSelected and onDeselected apply one or the other when the selection changes.
 */
package com.evbetor.app.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import navigator.TabTitleView;

/** A tab title that turns bold, larger and the selected color while its tab is selected. */
public class BoldPagerTitleView extends AppCompatTextView implements TabTitleView {
    private int normalColor;
    private int selectedColor;
    /**
     * Both sizes start at 14 sp, so unless the selected size is changed, selection alters only the
     * color and the weight.
     */
    private int normalTextSize = 14;
    private int selectedTextSize = 14;

    public BoldPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        // The 10 dp side padding is converted to pixels. At density 3 that is 30 px on each side.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    public int getNormalColor() {
        return normalColor;
    }

    /**
     * The normal color is applied at once, so the title shows it before any selection callback.
     * The selected color is only stored and is used in onSelected.
     */
    public void setNormalColor(int color) {
        normalColor = color;
        setTextColor(color);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
    }

    public int getNormalTextSize() {
        return normalTextSize;
    }

    /** In sp. */
    public void setNormalTextSize(int size) {
        normalTextSize = size;
        // The normal size is applied immediately. The selected size waits for onSelected.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public int getSelectedTextSize() {
        return selectedTextSize;
    }

    /** In sp. */
    public void setSelectedTextSize(int size) {
        selectedTextSize = size;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // The index and count are unused; each call restyles only this view.
        setTextColor(selectedColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedTextSize);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
        setTypeface(Typeface.DEFAULT);
    }
}
