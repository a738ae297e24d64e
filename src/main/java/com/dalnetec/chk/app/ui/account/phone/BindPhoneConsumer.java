/*
 * Acts as a qf.g consumer for the phone-binding screen, with an action code fixed at construction
 * so that one class serves several callbacks on the same activity.
 */
package com.dalnetec.chk.app.ui.account.phone;

import app.holder.MessageBar;

import qf.g;

public final class BindPhoneConsumer implements g {
  public final int action;
  public final BindPhoneActivity activity;

  public BindPhoneConsumer(BindPhoneActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  // action 0 closes the screen, any other action shows the given message
  @Override public void accept(Object o) {
    switch (action) {
      case 0: {
        int unused = BindPhoneActivity.INITIAL_STATE;
        activity.finish();
        return;
      }
      default: {
        // Non-zero actions need a String payload, and any other type fails this cast.
        String message = (String) o;
        activity.loadingDialog.dismiss();
        MessageBar.make(activity.getWindow().getDecorView(), message).show();
        return;
      }
    }
  }
}
