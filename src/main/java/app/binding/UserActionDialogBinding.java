/*
 * Collects the five required child views of a dialog with a ConstraintLayout root. bind() looks
 * them up by id in a fixed order, stops at the first lookup that returns null and throws a
 * NullPointerException carrying that id's resource name. On success all five are stored, with the
 * root, in final fields. UserActionIconDialogBinding looks up the same ids, but there
 * dialog_action_cancel is an image view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnetec.chk.app.R;
import com.google.firebase.ViewFinder;

import viewbinding.ViewBinding;

public final class UserActionDialogBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView dialogActionCancel;

  @NonNull public final TextView dialogActionCheck;

  @NonNull public final AppCompatImageView userActionCover;

  @NonNull public final TextView userActionDesc;

  @NonNull public final TextView userActionTitle;

  public UserActionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogActionCancel, @NonNull TextView dialogActionCheck,
      @NonNull AppCompatImageView userActionCover, @NonNull TextView userActionDesc,
      @NonNull TextView userActionTitle) {
    this.rootView = rootView;
    this.dialogActionCancel = dialogActionCancel;
    this.dialogActionCheck = dialogActionCheck;
    this.userActionCover = userActionCover;
    this.userActionDesc = userActionDesc;
    this.userActionTitle = userActionTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActionDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view and not the last
    // one found.
    missingId: {
      id = R.id.dialog_action_cancel;
      // Cast to TextView; if the layout in use puts an image view under this id, as
      // UserActionIconDialogBinding expects, this cast throws ClassCastException.
      TextView dialogActionCancel = (TextView) ViewFinder.findChildById(id, rootView);
      if (dialogActionCancel == null) {
        break missingId;
      }

      id = R.id.dialog_action_check;
      TextView dialogActionCheck = (TextView) ViewFinder.findChildById(id, rootView);
      if (dialogActionCheck == null) {
        break missingId;
      }

      id = R.id.user_action_cover;
      AppCompatImageView userActionCover = (AppCompatImageView) ViewFinder.findChildById(id, rootView);
      if (userActionCover == null) {
        break missingId;
      }

      id = R.id.user_action_desc;
      TextView userActionDesc = (TextView) ViewFinder.findChildById(id, rootView);
      if (userActionDesc == null) {
        break missingId;
      }

      id = R.id.user_action_title;
      TextView userActionTitle = (TextView) ViewFinder.findChildById(id, rootView);
      if (userActionTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup passed, so a wrong root type
      // throws ClassCastException instead of the missing-view error.
      return new UserActionDialogBinding((ConstraintLayout) rootView, dialogActionCancel,
          dialogActionCheck, userActionCover, userActionDesc, userActionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
