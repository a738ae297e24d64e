/*
 * Finds the phone-binding screen's phone and code inputs, countdown chronometer, submit button and
 * toolbar by resource id and stores them in the activity's fields. The one-argument constructor
 * searches the activity window's decor view and passes it to the two-argument constructor, so it
 * needs the content view to be set first. unbind does nothing, so the fields keep their views.
 */
package com.dalnetec.chk.app.ui.account.phone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetec.chk.app.R;
import com.evbetor.app.widget.CountDownChronometer;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is of another type; the quoted text names the field in that message.
    target.mPhone = Utils.castView(Utils.findRequiredView(source, R.id.bind_phone_number, "field 'mPhone'"), R.id.bind_phone_number, "field 'mPhone'", EditText.class);
    target.mCode = Utils.castView(Utils.findRequiredView(source, R.id.bind_code, "field 'mCode'"), R.id.bind_code, "field 'mCode'", EditText.class);
    target.mChronometer = Utils.castView(Utils.findRequiredView(source, R.id.bind_code_chronometer, "field 'mChronometer'"), R.id.bind_code_chronometer, "field 'mChronometer'", CountDownChronometer.class);
    target.mButton = Utils.castView(Utils.findRequiredView(source, R.id.bind_submit, "field 'mButton'"), R.id.bind_submit, "field 'mButton'", Button.class);
    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
  }
}
