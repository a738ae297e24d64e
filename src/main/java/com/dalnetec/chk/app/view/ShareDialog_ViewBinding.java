/*
 * Binding for the share dialog in which both constructors end with throw null. The two-argument
 * constructor first looks up the share_wx view.
 */
package com.dalnetec.chk.app.view;

import android.view.View;

import butterknife.Unbinder;

import com.dalnetec.chk.app.R;

import binding.ButterKnifeUtils;

public class ShareDialog_ViewBinding implements Unbinder {

  public ShareDialog_ViewBinding(ShareDialog target) {
    throw null;
  }

  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    ButterKnifeUtils.findRequiredView(source, R.id.share_wx, "field 'mWX'");
    throw null;
  }

  @Override
  public void unbind() {
  }
}
