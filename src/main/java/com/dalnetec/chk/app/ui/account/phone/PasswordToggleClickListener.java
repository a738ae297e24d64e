/*
 * Passes a click on the change-password toggle to the activity's onClick, with the clicked view.
 * The debouncing base class drops repeat taps until the main thread re-enables clicks.
 */
package com.dalnetec.chk.app.ui.account.phone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PasswordToggleClickListener extends DebouncingOnClickListener {
  public final ChangePassActivity activity;

  public PasswordToggleClickListener(ChangePassActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
