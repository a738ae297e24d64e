/*
 * Binds an email-change verification screen: a coordinator root, a toolbar, and two nested
 * bindings built from the input_mail_root and verify_code_root children. bind checks each id under
 * the root in order and passes each nested container to that section's own bind. It returns only
 * after every required view has been found, including an app bar that is checked but never stored.
 * b() exposes the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dalnetec.chk.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.b_2;

public final class ChangeEmailVerifyBinding implements c2.a_2 {
  public final CoordinatorLayout rootView;

  /**
   * Sub-binding for the email input section, built by EmailChangeBinding.bind from the
   * input_mail_root child.
   */
  public final EmailChangeBinding inputMail;

  public final Toolbar toolbar;

  public final VerifyEmailCodeBinding verifyCode;

  public ChangeEmailVerifyBinding(
      CoordinatorLayout rootView,
      EmailChangeBinding inputMail,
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
  public static ChangeEmailVerifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input_mail_root;
      View inputMail = b_2.j(id, rootView);
      if (inputMail == null) {
        break missingId;
      }
      // The nested bind runs before the remaining outer checks. A view missing inside the email
      // input section therefore throws from EmailChangeBinding.bind, even if the toolbar is
      // missing too.
      EmailChangeBinding binding_inputMail = EmailChangeBinding.bind(inputMail);

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) b_2.j(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The app bar must be present, but no field keeps its reference.
      id = com.appsflyer.R.id.topPanel;
      if ((AppBarLayout) b_2.j(id, rootView) == null) {
        break missingId;
      }

      id = R.id.verify_code_root;
      View verifyCode = b_2.j(id, rootView);
      if (verifyCode == null) {
        break missingId;
      }
      // Runs only after the toolbar and app bar checks have passed.
      VerifyEmailCodeBinding binding_verifyCode = VerifyEmailCodeBinding.bind(verifyCode);

      return new ChangeEmailVerifyBinding((CoordinatorLayout) rootView, binding_inputMail, toolbar,
          binding_verifyCode);
    }
    // The label is left only through a break, with id set to the lookup that failed. The message
    // therefore names the first missing view in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
