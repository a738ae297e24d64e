/*
 * Binds the email verification screen: a coordinator root, a toolbar, and nested bindings for the
 * input_mail_root and verify_code_root sections. bind checks those ids and an app bar under the
 * root in order. It hands each section's container to that section's bind before moving on. The
 * binding is built only once all four checks pass. b() returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dalnetec.chk.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.b_2;

public final class EmailVerifyBinding implements c2.a_2 {
  public final CoordinatorLayout rootView;

  /**
   * Unlike ChangeEmailVerifyBinding, this screen wraps its input_mail_root child in a
   * BindEmailBinding.
   */
  public final BindEmailBinding inputMail;

  public final Toolbar toolbar;

  public final VerifyEmailCodeBinding verifyCode;

  public EmailVerifyBinding(
      CoordinatorLayout rootView,
      BindEmailBinding inputMail,
      Toolbar toolbar,
      VerifyEmailCodeBinding verifyCode) {
    this.rootView = rootView;
    this.inputMail = inputMail;
    this.toolbar = toolbar;
    this.verifyCode = verifyCode;
  }

  @Override
  public final View b() {
    return rootView;
  }

  @NonNull
  public static EmailVerifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input_mail_root;
      View inputMail = b_2.j(id, rootView);
      if (inputMail == null) {
        break missingId;
      }
      // The nested bind is called as soon as the container is found, before the toolbar and app
      // bar are checked.
      BindEmailBinding binding_inputMail = BindEmailBinding.bind(inputMail);

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) b_2.j(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.topPanel;
      // The app bar is checked for presence only and never stored.
      if ((AppBarLayout) b_2.j(id, rootView) == null) {
        break missingId;
      }

      id = R.id.verify_code_root;
      View verifyCode = b_2.j(id, rootView);
      if (verifyCode == null) {
        break missingId;
      }
      VerifyEmailCodeBinding binding_verifyCode = VerifyEmailCodeBinding.bind(verifyCode);

      return new EmailVerifyBinding((CoordinatorLayout) rootView, binding_inputMail, toolbar,
          binding_verifyCode);
    }
    // id holds the lookup that broke out of the block, so the message names the first missing view
    // among the four outer checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
