/*
 * Shows a full-width bottom dialog of three checkable options for the flip animation. It
 * pre-checks the option that matches the animation passed in. A tap checks that option, unchecks
 * the other two and records the choice in the field. If a listener is set, the tap also reports
 * the choice's ordinal and closes the dialog.
 */
package com.dalnetec.chk.app.view;

import util.DensityUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetec.chk.app.R;
import com.evbetor.app.common.config.FlipAnimation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class FlipAnimationDialog extends Dialog {
  /**
   * Receives this dialog and the chosen FlipAnimation's ordinal as the "which" argument, for
   * example FlipAnimation.OVERLAY.ordinal() for the overlay row.
   */
  public DialogInterface.OnClickListener selectionListener;
  /**
   * Holds the current choice: it starts as the constructor value and each tap overwrites it, so
   * callers can read it after dismissal.
   */
  public FlipAnimation animation;

  @BindView(R.id.flip_animation_overlay)
  CheckedTextView mOverlay;
  @BindView(R.id.flip_animation_translation)
  CheckedTextView mTranslation;
  @BindView(R.id.flip_animation_translation_vertical)
  CheckedTextView mTranslationVertical;

  public FlipAnimationDialog(Context context, FlipAnimation animation) {
    super(context, R.style.BottomDialog);
    this.animation = animation;
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_flip_animation);
    ButterKnife.bind(this);
    // Set after setContentView so that the window spans the screen width and sits at the bottom,
    // sized to its content.
    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    getWindow().setGravity(Gravity.BOTTOM);
    setCanceledOnTouchOutside(true);
    // Any other value, including null, leaves all three rows unchecked.
    if (animation == FlipAnimation.OVERLAY) {
      mOverlay.setChecked(true);
    } else if (animation == FlipAnimation.TRANSLATION) {
      mTranslation.setChecked(true);
    } else if (animation == FlipAnimation.TRANSLATION_VERTICAL) {
      mTranslationVertical.setChecked(true);
    }
    // These two rows use plain click listeners that also send a click event to Sensors Data
    // tracking.
    mOverlay.setOnClickListener(this::clicksOverlay);
    mTranslation.setOnClickListener(this::clicksTranslation);

    // The vertical row is wired through an observable of clicks delivered on the main thread, and
    // its handler makes no tracking call.
    DensityUtils.clicks(mTranslationVertical).observeOn(AndroidSchedulers.mainThread())
        .subscribe(avoid -> clicksTranslationVertical());
  }

  private void clicksTranslationVertical() {
    mOverlay.setChecked(false);
    mTranslation.setChecked(false);
    mTranslationVertical.setChecked(true);
    animation = FlipAnimation.TRANSLATION_VERTICAL;
    // Without a listener the dialog stays open and only the check marks and field change.
    if (selectionListener != null) {
      selectionListener.onClick(this, FlipAnimation.TRANSLATION_VERTICAL.ordinal());
      dismiss();
    }
  }

  private void clicksOverlay(View view) {
    mOverlay.setChecked(true);
    mTranslation.setChecked(false);
    mTranslationVertical.setChecked(false);
    animation = FlipAnimation.OVERLAY;
    if (selectionListener != null) {
      selectionListener.onClick(this, FlipAnimation.OVERLAY.ordinal());
      dismiss();
    }
    // Runs even after dismiss(), so every tap is tracked whether or not a listener exists.
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  private void clicksTranslation(View view) {
    mOverlay.setChecked(false);
    mTranslationVertical.setChecked(false);
    mTranslation.setChecked(true);
    animation = FlipAnimation.TRANSLATION;
    if (selectionListener != null) {
      selectionListener.onClick(this, FlipAnimation.TRANSLATION.ordinal());
      dismiss();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
