/*
 * Holds typed references to the six views of a bind-confirmation dialog layout and builds them
 * from an already inflated root view. The static bind method passes each child id, together with
 * the root, to com.google.firebase.b_2.j in a fixed order. It stops at the first null result and
 * turns that id into a NullPointerException naming the resource. On success it casts the root to
 * ConstraintLayout and passes all seven views to the constructor, whose final fields stay fixed
 * afterwards; b() hands back that same root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalnetec.chk.app.R;

public final class BindConfirmDialogBinding implements c2.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogBindConfirm;

  @NonNull
  public final TextView dialogBindConfirmCancel;

  @NonNull
  public final LinearLayoutCompat dialogBindConfirmGroup;

  @NonNull
  public final TextView dialogBindDesc;

  @NonNull
  public final TextView dialogBindFail;

  @NonNull
  public final TextView dialogBindTitle;

  public BindConfirmDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogBindConfirm, @NonNull TextView dialogBindConfirmCancel,
      @NonNull LinearLayoutCompat dialogBindConfirmGroup, @NonNull TextView dialogBindDesc,
      @NonNull TextView dialogBindFail, @NonNull TextView dialogBindTitle) {
    this.rootView = rootView;
    this.dialogBindConfirm = dialogBindConfirm;
    this.dialogBindConfirmCancel = dialogBindConfirmCancel;
    this.dialogBindConfirmGroup = dialogBindConfirmGroup;
    this.dialogBindDesc = dialogBindDesc;
    this.dialogBindFail = dialogBindFail;
    this.dialogBindTitle = dialogBindTitle;
  }

  /**
   * Returns the root object stored by the constructor; no lookup happens here.
   */
  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  @NonNull
  public static BindConfirmDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the check in progress, so after a break it names exactly the view whose
    // result was null.
    int id;
    missingId: {
      id = R.id.dialog_bind_confirm;
      // Each result is cast before its null check, so a view of another class fails here with
      // ClassCastException rather than the missing-view message.
      TextView dialogBindConfirm = (TextView) com.google.firebase.b_2.j(id, rootView);
      if (dialogBindConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_bind_confirm_cancel;
      TextView dialogBindConfirmCancel = (TextView) com.google.firebase.b_2.j(id, rootView);
      if (dialogBindConfirmCancel == null) {
        break missingId;
      }

      id = R.id.dialog_bind_confirm_group;
      LinearLayoutCompat dialogBindConfirmGroup =
          (LinearLayoutCompat) com.google.firebase.b_2.j(id, rootView);
      if (dialogBindConfirmGroup == null) {
        break missingId;
      }

      id = R.id.dialog_bind_desc;
      TextView dialogBindDesc = (TextView) com.google.firebase.b_2.j(id, rootView);
      if (dialogBindDesc == null) {
        break missingId;
      }

      id = R.id.dialog_bind_fail;
      TextView dialogBindFail = (TextView) com.google.firebase.b_2.j(id, rootView);
      if (dialogBindFail == null) {
        break missingId;
      }

      id = R.id.dialog_bind_title;
      TextView dialogBindTitle = (TextView) com.google.firebase.b_2.j(id, rootView);
      if (dialogBindTitle == null) {
        break missingId;
      }

      // Reached only when all six checks pass; the cast requires the root to be a
      // ConstraintLayout.
      return new BindConfirmDialogBinding((ConstraintLayout) rootView, dialogBindConfirm,
          dialogBindConfirmCancel, dialogBindConfirmGroup, dialogBindDesc, dialogBindFail,
          dialogBindTitle);
    }
    // Example: if the first five results are non-null but dialog_bind_title gives null, id still
    // holds R.id.dialog_bind_title, and the message ends with that resource's package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
