package com.dalnetec.chk.app.ui.account.phone;

import com.dalnetec.chk.app.ui.reader.dialog.BatchSubscribeDialog;

import io.reactivex.functions.Consumer;

/**
 * A confirm click of the batch-subscribe dialog that passed its check: subscribes the checked
 * number of chapters.
 */
public final class ActionConsumer implements Consumer<Object> {
  public final BatchSubscribeDialog dialog;
  public final int action;

  public ActionConsumer(BatchSubscribeDialog dialog, int action) {
    this.dialog = dialog;
    this.action = action;
  }

  @Override public void accept(Object o) {
    BatchSubscribeDialog.subscribeBatch(dialog);
  }
}
