/*
 * Binds the sign-in fragment's provider views, hint label, latest-login label and email view from
 * the given root. Most provider views are kept as plain Views; only the two labels are cast to
 * TextView. The binding keeps the fragment so that unbind can set all eight fields to null, after
 * which the fragment holds no references to those views.
 */
package com.dalnetec.chk.app.ui.authorization;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetec.chk.app.R;

public class SocialSignInFragment_ViewBinding implements Unbinder {
  private SocialSignInFragment target;

  public SocialSignInFragment_ViewBinding(SocialSignInFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing, so the layout must contain every provider entry,
    // even one that is hidden.
    target.mFacebook = Utils.findRequiredView(source, R.id.login_facebook, "field 'mFacebook'");
    target.mTwitter = Utils.findRequiredView(source, R.id.login_twitter, "field 'mTwitter'");
    target.mLine = Utils.findRequiredView(source, R.id.login_line, "field 'mLine'");
    target.mGoogle = Utils.findRequiredView(source, R.id.login_google, "field 'mGoogle'");
    target.mWechat = Utils.findRequiredView(source, R.id.login_wechat, "field 'mWechat'");
    target.mHint = Utils.castView(Utils.findRequiredView(source, R.id.login_hint, "field 'mHint'"), R.id.login_hint, "field 'mHint'", TextView.class);
    target.mLatestLogin = Utils.castView(Utils.findRequiredView(source, R.id.login_history, "field 'mLatestLogin'"), R.id.login_history, "field 'mLatestLogin'", TextView.class);
    target.mEmail = Utils.findRequiredView(source, R.id.login_email, "field 'mEmail'");
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after the shared reference is set to null. A
    // repeated call finds null and returns without doing anything.
    SocialSignInFragment target = this.target;
    if (target == null) return;
    this.target = null;

    target.mFacebook = null;
    target.mTwitter = null;
    target.mLine = null;
    target.mGoogle = null;
    target.mWechat = null;
    target.mHint = null;
    target.mLatestLogin = null;
    target.mEmail = null;
  }
}
