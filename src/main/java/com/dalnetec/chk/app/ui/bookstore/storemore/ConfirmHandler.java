package com.dalnetec.chk.app.ui.bookstore.storemore;

import com.dalnetec.chk.app.ui.reader.dialog.BatchSubscribeDialog;

import io.reactivex.functions.Predicate;

/**
 * Lets a confirm click of the batch-subscribe dialog through only when a number of chapters is
 * checked (the dialog's toast tells the user otherwise).
 */
public final class ConfirmHandler implements Predicate<Object> {
  public final BatchSubscribeDialog dialog;

  public ConfirmHandler(BatchSubscribeDialog dialog) {
    this.dialog = dialog;
  }

  @Override public boolean test(Object click) {
    return BatchSubscribeDialog.validateSelection(dialog);
  }
}
