package com.dalnetec.chk.app.ui.bookdetail;

import com.dalnetec.chk.app.ui.reader.dialog.BatchSubscribeViewModel;

import io.reactivex.functions.Action;

/**
 * A batch purchase that completed: posts true as the view model's subscribe result.
 */
public final class BookDetailConsumer implements Action {
  public final BatchSubscribeViewModel viewModel;
  public final int action;

  public BookDetailConsumer(BatchSubscribeViewModel viewModel, int action) {
    this.viewModel = viewModel;
    this.action = action;
  }

  @Override public void run() {
    viewModel.subscribeResult.onNext(true);
  }
}
