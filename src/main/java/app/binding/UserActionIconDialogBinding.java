/*
 * Binds the same five ids as UserActionDialogBinding under a ConstraintLayout root; the only
 * difference is that dialog_action_cancel is typed as AppCompatImageView. bind() looks the views
 * up in a fixed order, stops at the first null result and throws a NullPointerException naming
 * that id. Otherwise all five go into final fields, together with the cast root.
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

public final class UserActionIconDialogBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final AppCompatImageView dialogActionCancel;

  @NonNull public final TextView dialogActionCheck;

  @NonNull public final AppCompatImageView userActionCover;

  @NonNull public final TextView userActionDesc;

  @NonNull public final TextView userActionTitle;

  public UserActionIconDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogActionCancel, @NonNull TextView dialogActionCheck,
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
  public static UserActionIconDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break out of this block leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.dialog_action_cancel;
      // Cast to AppCompatImageView, so this binding fits only a layout where the cancel control is
      // an image; a TextView under this id would throw ClassCastException here.
      AppCompatImageView dialogActionCancel = (AppCompatImageView) ViewFinder.findChildById(id, rootView);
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

      // The root cast comes only after every lookup succeeded, so a root that isn't a
      // ConstraintLayout throws ClassCastException and not the missing-view error.
      return new UserActionIconDialogBinding((ConstraintLayout) rootView, dialogActionCancel,
          dialogActionCheck, userActionCover, userActionDesc, userActionTitle);
    }
    // getResourceName turns the failed id into a "package:type/entry" string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
