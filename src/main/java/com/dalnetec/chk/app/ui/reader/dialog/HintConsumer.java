package com.dalnetec.chk.app.ui.reader.dialog;

import android.view.View;

import com.dalnetec.chk.app.R;

import io.reactivex.functions.Consumer;

/**
 * The result of a batch purchase: the loading layout gives way to the result layout, which says
 * whether the chapters were unlocked; its button closes the dialog.
 */
public final class HintConsumer implements Consumer<Boolean> {
  public final BatchSubscribeDialog dialog;
  public final int kind;

  public HintConsumer(BatchSubscribeDialog dialog, int kind) {
    this.dialog = dialog;
    this.kind = kind;
  }

  @Override public void accept(Boolean success) {
    dialog.mLoadingLayout.setVisibility(View.GONE);
    dialog.mResultLayout.setVisibility(View.VISIBLE);
    dialog.mDisplay.setText(success ? R.string.message_text_batch_subscribe_success : R.string.dialog_title_error_purchase);
    dialog.mButton.setOnClickListener(view -> dialog.dismiss());
  }
}
