/*
 * Bottom navigation view that applies a caller-set bottom inset as its bottom padding each time it
 * is measured. The setter stores the value and requests layout and a redraw so the new padding
 * takes effect.
 */
package com.dalnetec.chk.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.WindowInsets;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import logging.Logger;

/**
 * API上添加对{@link #windowBottomInset}的支持
 */
public class ExtraBottomNavigationView extends BottomNavigationView {

  /**
   * Assigning this field directly skips the relayout that the setter triggers.
   */
  public int windowBottomInset;

  public ExtraBottomNavigationView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
    return super.onApplyWindowInsets(insets);
  }

  @Override public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // This overwrites any padding from XML. For example, an inset of 48 gives 48 px of bottom
    // padding before super measures the height.
    setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), windowBottomInset);
    // Skips logging in the layout editor preview.
    if (!isInEditMode()) {
      Logger.INSTANCE.log(Log.DEBUG, "bottom view inset:%s", windowBottomInset);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  public void setWindowBottomInset(int windowBottomInset) {
    this.windowBottomInset = windowBottomInset;
    //触发重新计算布局
    requestLayout();
    //重新绘制
    invalidate();
  }
}
