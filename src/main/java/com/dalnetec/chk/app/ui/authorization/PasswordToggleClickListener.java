/*
 * Sends debounced taps on the authorization password toggle to the fragment's onPasswordToggle,
 * with the tapped view. The fragment reference is fixed when the listener is built.
 */
package com.dalnetec.chk.app.ui.authorization;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PasswordToggleClickListener extends DebouncingOnClickListener {
  public final AuthorizationFragment fragment;

  public PasswordToggleClickListener(AuthorizationFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onPasswordToggle(view);
  }
}
