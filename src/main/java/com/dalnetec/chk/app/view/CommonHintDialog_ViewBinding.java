/*
 * Looks up the login dialog's views inside a caller-supplied root view and stores them in the
 * target dialog's fields. Each lookup is passed a description naming the field. The "other login"
 * view is also cast to TextView, while the Facebook and Google buttons, groups and progress views
 * stay plain View.
 */
package com.dalnetec.chk.app.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetec.chk.app.R;

import binding.ButterKnifeUtils;

public class CommonHintDialog_ViewBinding implements Unbinder {

  /**
   * There is only this two-argument constructor, so the caller must pass the root view that
   * contains these ids.
   */
  public CommonHintDialog_ViewBinding(CommonHintDialog target, View source) {
    target.mLoginOther =
        ButterKnifeUtils.castView(
            ButterKnifeUtils.findRequiredView(source, R.IdRes.dialog_login_other, "field 'mLoginOther'"),
            R.IdRes.dialog_login_other, "field 'mLoginOther'", TextView.class);
    target.mLoginFaceBookGroup = ButterKnifeUtils.findRequiredView(source, R.IdRes.login_facebook_group, "field 'mLoginFaceBookGroup'");
    target.mLoginGoogleGroup = ButterKnifeUtils.findRequiredView(source, R.IdRes.login_google_group, "field 'mLoginGoogleGroup'");
    target.mLoginFaceBookProgress = ButterKnifeUtils.findRequiredView(source, R.IdRes.login_facebook_progress, "field 'mLoginFaceBookProgress'");
    target.mLoginGoogleProgress = ButterKnifeUtils.findRequiredView(source, R.IdRes.login_google_progress, "field 'mLoginGoogleProgress'");
    target.mLoginFaceBook = ButterKnifeUtils.findRequiredView(source, R.IdRes.login_facebook, "field 'mLoginFaceBook'");
    target.mLoginGoogle = ButterKnifeUtils.findRequiredView(source, R.IdRes.login_google, "field 'mLoginGoogle'");
  }

  /**
   * Empty, so the dialog keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
