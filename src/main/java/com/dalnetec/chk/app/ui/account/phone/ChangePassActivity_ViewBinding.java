package com.dalnetec.chk.app.ui.account.phone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetec.chk.app.R;
import com.evbetor.app.widget.CountDownChronometer;

/**
 * Fills the change-password screen's fields with its phone, password and code inputs, chronometer,
 * submit button and toolbar, and attaches the click listener for the password toggle. Each view is
 * found under the given root by resource id, and a missing id or a wrong type throws at once. The
 * one-argument constructor uses the activity's decor view as that root. unbind is empty, so the
 * activity and listener stay attached.
 */
public class ChangePassActivity_ViewBinding implements Unbinder {
  /**
   * Keeps the toggle view that received the click listener, so the binding holds a reference to
   * it.
   */
  public final View passwordToggleView;

  public ChangePassActivity_ViewBinding(ChangePassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePassActivity_ViewBinding(final ChangePassActivity target, View source) {
    target.mPhone = Utils.castView(Utils.findRequiredView(source, R.id.change_phone_number, "field 'mPhone'"), R.id.change_phone_number, "field 'mPhone'", EditText.class);
    target.mPassw = Utils.castView(Utils.findRequiredView(source, R.id.change_phone_pass, "field 'mPassw'"), R.id.change_phone_pass, "field 'mPassw'", EditText.class);
    target.mCode = Utils.castView(Utils.findRequiredView(source, R.id.change_code, "field 'mCode'"), R.id.change_code, "field 'mCode'", EditText.class);
    View view;
    // The toggle is found once and reused for the typed field, the stored reference and the
    // listener, so all three point to the same view.
    view = Utils.findRequiredView(source, R.id.change_phone_pass_toggle, "field 'mPasswordToggle' and method 'onPasswordToggle'");
    target.mPasswordToggle = Utils.castView(view, R.id.change_phone_pass_toggle, "field 'mPasswordToggle'", ImageView.class);
    passwordToggleView = view;
    // The listener keeps the activity and sends debounced clicks to its onClick method.
    view.setOnClickListener(new PasswordToggleClickListener(target));
    target.mChronometer = Utils.castView(Utils.findRequiredView(source, R.id.change_code_chronometer, "field 'mChronometer'"), R.id.change_code_chronometer, "field 'mChronometer'", CountDownChronometer.class);
    target.mButton = Utils.castView(Utils.findRequiredView(source, R.id.change_submit, "field 'mButton'"), R.id.change_submit, "field 'mButton'", Button.class);
    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
  }
}
