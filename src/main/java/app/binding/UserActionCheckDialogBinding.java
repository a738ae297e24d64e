/*
 * Binds a dialog layout whose root is an InsetsHeaderLayout from group.deny.app.reader. It exposes
 * cancel and check labels, a frame, a cover image, a description and a title. bind checks six
 * child IDs in order and throws NullPointerException naming the first that yields null. Otherwise
 * it passes all six with the root to the constructor; b returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnetec.chk.app.R;

import group.deny.app.reader.InsetsHeaderLayout;

public final class UserActionCheckDialogBinding implements c2.a_2 {
  @NonNull
  public final InsetsHeaderLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView checkView;

  @NonNull
  public final ConstraintLayout dialogFrame;

  /**
   * user_action_cover is an AppCompatImageView here, but AreaClickBinding casts the same ID to
   * AreaClickView; each binding expects its own layout's type for it.
   */
  @NonNull
  public final AppCompatImageView coverView;

  @NonNull
  public final TextView descView;

  /**
   * Shares the user_action_title ID and TextView type with ActionDialogBinding's titleView.
   */
  @NonNull
  public final TextView titleView;

  public UserActionCheckDialogBinding(@NonNull InsetsHeaderLayout rootView,
      @NonNull TextView cancelView, @NonNull TextView checkView,
      @NonNull ConstraintLayout dialogFrame, @NonNull AppCompatImageView coverView,
      @NonNull TextView descView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.checkView = checkView;
    this.dialogFrame = dialogFrame;
    this.coverView = coverView;
    this.descView = descView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  @NonNull
  public static UserActionCheckDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id and then tests the result, so a break always leaves id equal to the ID
    // that failed.
    missingId: {
      id = R.id.dialog_action_cancel;
      TextView cancelView = (TextView) com.google.firebase.b_2.j(R.id.dialog_action_cancel, rootView);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.dialog_action_check;
      TextView checkView = (TextView) com.google.firebase.b_2.j(R.id.dialog_action_check, rootView);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.dialog_frame;
      ConstraintLayout dialogFrame = (ConstraintLayout) com.google.firebase.b_2.j(R.id.dialog_frame, rootView);
      if (dialogFrame == null) {
        break missingId;
      }

      id = R.id.user_action_cover;
      AppCompatImageView coverView = (AppCompatImageView) com.google.firebase.b_2.j(R.id.user_action_cover, rootView);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.user_action_desc;
      TextView descView = (TextView) com.google.firebase.b_2.j(R.id.user_action_desc, rootView);
      if (descView == null) {
        break missingId;
      }

      id = R.id.user_action_title;
      TextView titleView = (TextView) com.google.firebase.b_2.j(R.id.user_action_title, rootView);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to InsetsHeaderLayout last; a layout with a different root class passes
      // every child check and then throws ClassCastException here.
      return new UserActionCheckDialogBinding((InsetsHeaderLayout) rootView, cancelView, checkView,
          dialogFrame, coverView, descView, titleView);
    }
    // The resource name lets the thrown message name the view by its layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
