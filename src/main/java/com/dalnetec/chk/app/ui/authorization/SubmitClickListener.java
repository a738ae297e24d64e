/*
 * Sends debounced taps on the authorization submit button to the fragment's onSubmit, with the
 * tapped view. This stops quick repeat taps from submitting twice.
 */
package com.dalnetec.chk.app.ui.authorization;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SubmitClickListener extends DebouncingOnClickListener {
  public final AuthorizationFragment fragment;

  public SubmitClickListener(AuthorizationFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onSubmit(view);
  }
}
