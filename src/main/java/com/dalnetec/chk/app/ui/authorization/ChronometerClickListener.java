/*
 * Sends debounced taps on the authorization chronometer to the fragment's onChronometer, with the
 * tapped view. The listener holds the fragment for as long as the view keeps the listener.
 */
package com.dalnetec.chk.app.ui.authorization;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ChronometerClickListener extends DebouncingOnClickListener {
  public final AuthorizationFragment fragment;

  public ChronometerClickListener(AuthorizationFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onChronometer(view);
  }
}
