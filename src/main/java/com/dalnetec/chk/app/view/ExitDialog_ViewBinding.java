/*
 * Looks up the exit dialog's title, hint and display views and assigns them to the dialog's
 * fields, casting the display view to TextView.
 */
package com.dalnetec.chk.app.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetec.chk.app.R;

import binding.ButterKnifeUtils;

public class ExitDialog_ViewBinding implements Unbinder {

  public ExitDialog_ViewBinding(ExitDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the dialog's content must already
    // be set for these ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  public ExitDialog_ViewBinding(ExitDialog target, View source) {
    target.mExitTitleGroup = ButterKnifeUtils.findRequiredView(source, R.IdRes.exit_title_hint_group, "field 'mExitTitleGroup'");
    target.mExitTitleHint = ButterKnifeUtils.findRequiredView(source, R.IdRes.exit_title_hint, "field 'mExitTitleHint'");
    target.mExitHint = ButterKnifeUtils.findRequiredView(source, R.IdRes.exit_text_hint_group, "field 'mExitHint'");
    target.mExitDisplay = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.IdRes.exit_display, "field 'mExitDisplay'"),
          R.IdRes.exit_display, "field 'mExitDisplay'", TextView.class);
  }

  /**
   * Fields are not cleared here.
   */
  @Override
  public void unbind() {
  }
}
