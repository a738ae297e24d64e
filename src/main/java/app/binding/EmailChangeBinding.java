/*
 * Binds the change-email form: current and new email inputs, their check labels, a clear button, a
 * send-code control with progress and status text, and an email suffix label. bind checks fifteen
 * ids under the root in order. Ten results become fields, and five titles and containers are
 * presence checks only. The binding is built only when all pass. b() returns the root.
 * ChangeEmailVerifyBinding builds this binding from its input_mail_root child.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnetec.chk.app.R;
import com.dalnetec.chk.app.ui.account.email.view.AutoCompleteEditText;
import com.google.firebase.b_2;

public final class EmailChangeBinding implements c2.a_2 {
  public final ConstraintLayout rootView;

  /**
   * The send-code control is a ConstraintLayout, not a Button. bind casts the btn_send_code view
   * to that type.
   */
  public final ConstraintLayout sendCodeButton;

  /**
   * Filled from the clear_text_two id.
   */
  public final AppCompatImageView clearTextButton;

  public final AppCompatEditText currentEmailInput;

  public final TextView currentEmailCheck;

  public final TextView editEmailCheck;

  /**
   * Uses the app's own AutoCompleteEditText type. The edit_new_email view must be that class, or
   * the cast in bind fails.
   */
  public final AutoCompleteEditText newEmailInput;

  /**
   * Container around the new email input. Unlike the current email container, it is kept as a
   * field.
   */
  public final ConstraintLayout newEmailContainer;

  public final ProgressBar loadingProgress;

  public final TextView emailSuffix;

  public final TextView sendStatus;

  public EmailChangeBinding(
      ConstraintLayout rootView,
      ConstraintLayout sendCodeButton,
      AppCompatImageView clearTextButton,
      AppCompatEditText currentEmailInput,
      TextView currentEmailCheck,
      TextView editEmailCheck,
      AutoCompleteEditText newEmailInput,
      ConstraintLayout newEmailContainer,
      ProgressBar loadingProgress,
      TextView emailSuffix,
      TextView sendStatus) {
    this.rootView = rootView;
    this.sendCodeButton = sendCodeButton;
    this.clearTextButton = clearTextButton;
    this.currentEmailInput = currentEmailInput;
    this.currentEmailCheck = currentEmailCheck;
    this.editEmailCheck = editEmailCheck;
    this.newEmailInput = newEmailInput;
    this.newEmailContainer = newEmailContainer;
    this.loadingProgress = loadingProgress;
    this.emailSuffix = emailSuffix;
    this.sendStatus = sendStatus;
  }

  @Override
  public final View b() {
    return rootView;
  }

  @NonNull
  public static EmailChangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two bind_email text views must exist, but no field keeps them.
      id = R.id.bind_email_des;
      if ((TextView) b_2.j(id, rootView) == null) {
        break missingId;
      }

      id = R.id.bind_email_title;
      if ((TextView) b_2.j(id, rootView) == null) {
        break missingId;
      }

      id = R.id.btn_send_code;
      ConstraintLayout sendCodeButton = (ConstraintLayout) b_2.j(id, rootView);
      if (sendCodeButton == null) {
        break missingId;
      }

      id = R.id.clear_text_two;
      AppCompatImageView clearTextButton = (AppCompatImageView) b_2.j(id, rootView);
      if (clearTextButton == null) {
        break missingId;
      }

      // The current email title is required but not stored.
      id = R.id.current_email_title;
      if ((TextView) b_2.j(id, rootView) == null) {
        break missingId;
      }

      id = R.id.edit_current_email;
      AppCompatEditText currentEmailInput = (AppCompatEditText) b_2.j(id, rootView);
      if (currentEmailInput == null) {
        break missingId;
      }

      id = R.id.edit_current_email_check;
      TextView currentEmailCheck = (TextView) b_2.j(id, rootView);
      if (currentEmailCheck == null) {
        break missingId;
      }

      // The current email container is cast to RelativeLayout only for the presence check. Its
      // reference is dropped.
      id = R.id.edit_current_email_container;
      if ((RelativeLayout) b_2.j(id, rootView) == null) {
        break missingId;
      }

      id = R.id.edit_email_check;
      TextView editEmailCheck = (TextView) b_2.j(id, rootView);
      if (editEmailCheck == null) {
        break missingId;
      }

      // Lookups follow the same order as the constructor arguments for the kept views. The first
      // missing one in this order is the one reported.
      id = R.id.edit_new_email;
      AutoCompleteEditText newEmailInput = (AutoCompleteEditText) b_2.j(id, rootView);
      if (newEmailInput == null) {
        break missingId;
      }

      id = R.id.edit_new_email_container;
      ConstraintLayout newEmailContainer = (ConstraintLayout) b_2.j(id, rootView);
      if (newEmailContainer == null) {
        break missingId;
      }

      id = R.id.email_loading_progress;
      ProgressBar loadingProgress = (ProgressBar) b_2.j(id, rootView);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.email_suffix;
      TextView emailSuffix = (TextView) b_2.j(id, rootView);
      if (emailSuffix == null) {
        break missingId;
      }

      // The new email title is another presence-only check, run just before the final send_status
      // lookup.
      id = R.id.new_email_title;
      if ((TextView) b_2.j(id, rootView) == null) {
        break missingId;
      }

      id = R.id.send_status;
      TextView sendStatus = (TextView) b_2.j(id, rootView);
      if (sendStatus == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null and every cast succeeded.
      return new EmailChangeBinding((ConstraintLayout) rootView, sendCodeButton, clearTextButton,
          currentEmailInput, currentEmailCheck, editEmailCheck, newEmailInput, newEmailContainer,
          loadingProgress, emailSuffix, sendStatus);
    }
    // For example, with everything present but email_suffix, id is R.id.email_suffix here.
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
