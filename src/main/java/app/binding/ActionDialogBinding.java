/*
 * Wraps an inflated dialog layout so callers get its cancel label, list and title as typed fields
 * instead of looking them up. The static bind method checks the required child IDs one after
 * another, stops at the first null result and throws an exception naming that ID. If every check
 * passes it builds the binding, and b returns the root view it was given.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetec.chk.app.R;

public final class ActionDialogBinding implements c2.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final RecyclerView dialogList;

  @NonNull
  public final TextView titleView;

  public ActionDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelView,
      @NonNull RecyclerView dialogList, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.dialogList = dialogList;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  @NonNull
  public static ActionDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block works as an early exit: each null result breaks out with id still set to
    // the ID just tried, so the code after the block knows which view was missing.
    missingId: {
      id = R.id.dialog_action_cancel;
      TextView cancelView = (TextView) com.google.firebase.b_2.j(R.id.dialog_action_cancel, rootView);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.dialog_hint_time_group;
      ConstraintLayout dialogHintTimeGroup = (ConstraintLayout) com.google.firebase.b_2.j(R.id.dialog_hint_time_group, rootView);
      if (dialogHintTimeGroup == null) {
        break missingId;
      }

      id = R.id.dialog_type4_img;
      AppCompatImageView dialogType4Img = (AppCompatImageView) com.google.firebase.b_2.j(R.id.dialog_type4_img, rootView);
      if (dialogType4Img == null) {
        break missingId;
      }

      id = R.id.dialog_type4_list;
      RecyclerView dialogList = (RecyclerView) com.google.firebase.b_2.j(R.id.dialog_type4_list, rootView);
      if (dialogList == null) {
        break missingId;
      }

      id = R.id.user_action_title;
      TextView titleView = (TextView) com.google.firebase.b_2.j(R.id.user_action_title, rootView);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast only after every child check passes; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ActionDialogBinding((ConstraintLayout) rootView, cancelView, dialogList, titleView);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
