/*
 * Binds the subscription-record fragment's list and status layout from the given root view. The
 * binding keeps the fragment so that unbind can clear both fields, which drops the references to
 * the views.
 */
package com.dalnetec.chk.app.ui.accountcenter.record.subscribe;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetec.chk.app.R;
import com.evbetor.app.widget.NewStatusLayout;

public class SubscribeRecordFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and the first unbind; unbind sets it to null.
   */
  private SubscribeRecordFragment target;

  public SubscribeRecordFragment_ViewBinding(SubscribeRecordFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.payment_list, "field 'mRecyclerView'"), R.id.payment_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatusLayout = Utils.castView(Utils.findRequiredView(source, R.id.payment_status, "field 'mStatusLayout'"), R.id.payment_status, "field 'mStatusLayout'", NewStatusLayout.class);
  }

  @Override
  public void unbind() {
    SubscribeRecordFragment target = this.target;
    // A second unbind call returns here, because the first call already cleared the reference.
    if (target == null) return;
    this.target = null;

    target.mRecyclerView = null;
    target.mStatusLayout = null;
  }
}
