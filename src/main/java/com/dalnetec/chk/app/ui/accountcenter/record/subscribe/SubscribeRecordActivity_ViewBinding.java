/*
 * Stores the subscription-record activity's toolbar in its field. The one-argument constructor
 * uses the window's decor view as the root, and unbind leaves the field as it is.
 */
package com.dalnetec.chk.app.ui.accountcenter.record.subscribe;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetec.chk.app.R;

public class SubscribeRecordActivity_ViewBinding implements Unbinder {
  /**
   * Searching the decor view covers the whole activity window, so the content view has to be set
   * before this runs.
   */
  public SubscribeRecordActivity_ViewBinding(SubscribeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubscribeRecordActivity_ViewBinding(SubscribeRecordActivity target, View source) {
    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
  }
}
