/*
 * Fills the authorization fragment's code label, nickname, password and phone inputs, layout
 * areas, chronometer, submit button and get-password view from the given root. Three of these
 * views also get debouncing click listeners that call the fragment's onPasswordToggle,
 * onChronometer and onSubmit. A missing id or a wrong view type throws while binding, so the
 * layout must contain every id. unbind clears nothing.
 */
package com.dalnetec.chk.app.ui.authorization;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetec.chk.app.R;
import com.evbetor.app.widget.CountDownChronometer;

public class AuthorizationFragment_ViewBinding implements Unbinder {
  /**
   * Each of these three fields holds the view that received a listener, as found under the root.
   */
  public final View passwordToggleView;

  public final View chronometerView;

  public final View submitView;

  public AuthorizationFragment_ViewBinding(final AuthorizationFragment target, View source) {
    target.mCode = Utils.castView(Utils.findRequiredView(source, R.id.authorization_code, "field 'mCode'"), R.id.authorization_code, "field 'mCode'", TextView.class);
    target.mNickname = Utils.castView(Utils.findRequiredView(source, R.id.authorization_nickname, "field 'mNickname'"), R.id.authorization_nickname, "field 'mNickname'", EditText.class);
    target.mPassword = Utils.castView(Utils.findRequiredView(source, R.id.authorization_password, "field 'mPassword'"), R.id.authorization_password, "field 'mPassword'", EditText.class);
    // The password area and register area are kept as plain Views with no cast, so they can be any
    // view type.
    target.mPasswordArea = Utils.findRequiredView(source, R.id.authorization_password_area, "field 'mPasswordArea'");
    View view;
    // The toggle is found once; the same view is cast for the field and also gets the listener.
    view = Utils.findRequiredView(source, R.id.authorization_password_toggle, "field 'mPasswordToggle' and method 'onPasswordToggle'");
    target.mPasswordToggle = Utils.castView(view, R.id.authorization_password_toggle, "field 'mPasswordToggle'", ImageView.class);
    passwordToggleView = view;
    view.setOnClickListener(new PasswordToggleClickListener(target));
    target.mPhone = Utils.castView(Utils.findRequiredView(source, R.id.authorization_phone, "field 'mPhone'"), R.id.authorization_phone, "field 'mPhone'", EditText.class);
    target.mRegisterArea = Utils.findRequiredView(source, R.id.authorization_register_area, "field 'mRegisterArea'");
    View chronometer;
    // The text quoted here names both the field and the handler. It is only used in the message
    // when the id is missing.
    chronometer = Utils.findRequiredView(source, R.id.countDownChronometer, "field 'mChronometer' and method 'onChronometer'");
    target.mChronometer = Utils.castView(chronometer, R.id.countDownChronometer, "field 'mChronometer'", CountDownChronometer.class);
    chronometerView = chronometer;
    // Taps on the chronometer reach onChronometer through the debounce in
    // ChronometerClickListener.
    chronometer.setOnClickListener(new ChronometerClickListener(target));
    View submit;
    submit = Utils.findRequiredView(source, R.id.authorization_submit, "field 'mSubmit' and method 'onSubmit'");
    target.mSubmit = Utils.castView(submit, R.id.authorization_submit, "field 'mSubmit'", Button.class);
    submitView = submit;
    // Submit taps go through the same debounce, which keeps a double tap from calling onSubmit
    // twice in a row.
    submit.setOnClickListener(new SubmitClickListener(target));
    target.mGetPassword = Utils.findRequiredView(source, R.id.authorization_get_password, "field 'mGetPassword'");
  }

  @Override
  public void unbind() {
  }
}
