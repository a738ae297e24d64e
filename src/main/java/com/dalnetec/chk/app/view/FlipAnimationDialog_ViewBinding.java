/*
 * Binds the flip animation dialog's three option views by id and casts each one to
 * CheckedTextView. Either the caller supplies the root view, or the dialog window's decor view is
 * used.
 */
package com.dalnetec.chk.app.view;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;

import com.dalnetec.chk.app.R;

import binding.ButterKnifeUtils;

public class FlipAnimationDialog_ViewBinding implements Unbinder {

  public FlipAnimationDialog_ViewBinding(FlipAnimationDialog target) {
    // The decor view is only useful after setContentView has run, because these ids live in the
    // dialog's layout.
    this(target, target.getWindow().getDecorView());
  }

  public FlipAnimationDialog_ViewBinding(FlipAnimationDialog target, View source) {
    target.mOverlay = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.flip_animation_overlay, "field 'mOverlay'"),
          R.id.flip_animation_overlay, "field 'mOverlay'", CheckedTextView.class);
    target.mTranslation = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.flip_animation_translation, "field 'mTranslation'"),
        R.id.flip_animation_translation,
        "field 'mTranslation'", CheckedTextView.class);

    target.mTranslationVertical = ButterKnifeUtils.castView(
            ButterKnifeUtils.findRequiredView(
                    source, R.id.flip_animation_translation_vertical, "field 'mTranslationVertical'"),
            R.id.flip_animation_translation_vertical,
            "field 'mTranslationVertical'", CheckedTextView.class);
  }

  /**
   * Nothing is released, so the fields still reference their views.
   */
  @Override
  public void unbind() {
  }
}
