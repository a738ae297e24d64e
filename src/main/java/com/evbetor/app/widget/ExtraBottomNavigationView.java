/*
 * Pads a bottom navigation bar by a window bottom inset supplied from outside:
 * setWindowBottomInset stores the value and asks for a new layout, and onMeasure copies it into
 * the bottom padding before the normal measure runs.
 */
package com.evbetor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowInsets;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import logging.Logger;

public class ExtraBottomNavigationView extends BottomNavigationView {
  /**
   * Read on every measure; a direct write takes effect only at the next layout pass.
   */
  public int bottomInset;

  public ExtraBottomNavigationView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
    return super.onApplyWindowInsets(insets);
  }

  @Override public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // only the bottom padding follows the window inset
    setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), bottomInset);
    // The log call is skipped in the layout editor preview.
    if (!isInEditMode()) {
      Logger.tree.log(3, "bottom view inset:%s", new Object[] {bottomInset});
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  public void setWindowBottomInset(int bottomInset) {
    this.bottomInset = bottomInset;
    // Forces onMeasure to run again so the new padding is applied.
    requestLayout();
    invalidate();
  }
}
