/*
 * Wraps a two-button warning dialog layout, keeping only its cancel and confirm views plus the
 * root. bind checks five child ids in order, passing each with the root to
 * com.google.firebase.b_2.j. The first null result exits the labeled block and raises a
 * NullPointerException carrying that id's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalnetec.chk.app.R;

public final class BindWarningDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogBindWaringCancel;

  @NonNull
  public final TextView dialogBindWaringConfirm;

  public BindWarningDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogBindWaringCancel, @NonNull TextView dialogBindWaringConfirm) {
    this.rootView = rootView;
    this.dialogBindWaringCancel = dialogBindWaringCancel;
    this.dialogBindWaringConfirm = dialogBindWaringConfirm;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BindWarningDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The description, button group and title are looked up and must be non-null for binding to
      // succeed, yet none of them is stored in a field.
      id = R.id.dialog_bind_desc;
      TextView dialogBindDesc = (TextView) com.google.firebase.b_2.j(id, rootView);
      if (dialogBindDesc == null) {
        break missingId;
      }

      id = R.id.dialog_bind_waring_cancel;
      TextView dialogBindWaringCancel = (TextView) com.google.firebase.b_2.j(id, rootView);
      if (dialogBindWaringCancel == null) {
        break missingId;
      }

      id = R.id.dialog_bind_waring_confirm;
      TextView dialogBindWaringConfirm = (TextView) com.google.firebase.b_2.j(id, rootView);
      if (dialogBindWaringConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_bind_waring_confirm_group;
      LinearLayoutCompat dialogBindWaringConfirmGroup =
          (LinearLayoutCompat) com.google.firebase.b_2.j(id, rootView);
      if (dialogBindWaringConfirmGroup == null) {
        break missingId;
      }

      id = R.id.dialog_bind_waring_title;
      TextView dialogBindWaringTitle = (TextView) com.google.firebase.b_2.j(id, rootView);
      if (dialogBindWaringTitle == null) {
        break missingId;
      }

      // Only cancel and confirm reach the constructor; the root must be a ConstraintLayout or the
      // cast throws.
      return new BindWarningDialogBinding((ConstraintLayout) rootView, dialogBindWaringCancel,
          dialogBindWaringConfirm);
    }
    // If, say, the fourth check (dialog_bind_waring_confirm_group) gives null, id still holds that
    // value, so the message names the group rather than an earlier view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
