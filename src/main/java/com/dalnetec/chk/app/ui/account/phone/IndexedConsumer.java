package com.dalnetec.chk.app.ui.account.phone;

import com.dalnetec.chk.app.ui.reader.dialog.BatchSubscribeDialog;

import io.reactivex.functions.Consumer;

/**
 * The batch-subscribe dialog's catalog has arrived: its confirm button is enabled.
 */
public final class IndexedConsumer implements Consumer<Object> {
  public final BatchSubscribeDialog dialog;
  public final int index;

  public IndexedConsumer(BatchSubscribeDialog dialog, int index) {
    this.dialog = dialog;
    this.index = index;
  }

  @Override public void accept(Object chapters) {
    BatchSubscribeDialog.enableConfirm(dialog);
  }
}
