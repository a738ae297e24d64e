/*
 * Keeps the root and the cancel and confirm views of a warning dialog layout; unlike the sibling
 * warning binding, it makes no dialog_bind_desc check. bind checks four ids in order through
 * com.google.firebase.b_2.j and throws a NullPointerException naming the first one whose result is
 * null. Otherwise it stores the root and the two buttons. Both b() and getRoot() return that one
 * stored root, so callers of either see the same object.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalnetec.chk.app.R;

public final class BindWarningDialogCompactBinding implements c2.a_2 {
  /** getRoot(), under the name BindingPageFragment calls. */
  @Override
  public View b() {
    return rootView;
  }

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogBindWaringCancel;

  @NonNull
  public final TextView dialogBindWaringConfirm;

  public BindWarningDialogCompactBinding(@NonNull ConstraintLayout rootView,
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
  public static BindWarningDialogCompactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // The button group and title are required but discarded after their null checks.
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

      // The root is cast to ConstraintLayout only after all four checks succeed.
      return new BindWarningDialogCompactBinding((ConstraintLayout) rootView, dialogBindWaringCancel,
          dialogBindWaringConfirm);
    }
    // id holds the last value assigned before the break, e.g. R.id.dialog_bind_waring_title when
    // only the title is null, and getResourceName turns it into the package:type/entry string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
