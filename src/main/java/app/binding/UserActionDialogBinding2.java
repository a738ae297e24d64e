/*
 * View binding for the user-action top sheet. bind looks up the cover, the title, the description
 * and the two action buttons under a LinearLayout root, and getRoot returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalnetec.chk.app.R;

/** Binds the top sheet of a user action (dialog_user_action_sheet). */
public final class UserActionDialogBinding2 implements ViewBinding {
  /**
   * The sheet's root view, which getRoot also returns.
   */
  @NonNull
  public final LinearLayout dialogFrame;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView checkView;

  @NonNull
  public final TextView cancelView;

  /**
   * The constructor is private, so instances come only from bind.
   */
  private UserActionDialogBinding2(@NonNull LinearLayout dialogFrame, @NonNull ImageView coverView,
      @NonNull TextView titleView, @NonNull TextView descView, @NonNull TextView checkView,
      @NonNull TextView cancelView) {
    this.dialogFrame = dialogFrame;
    this.coverView = coverView;
    this.titleView = titleView;
    this.descView = descView;
    this.checkView = checkView;
    this.cancelView = cancelView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return dialogFrame;
  }

  @NonNull
  public static UserActionDialogBinding2 bind(@NonNull View rootView) {
    // The root must itself be the LinearLayout, or the cast throws ClassCastException. Each child
    // is found by its id below that root.
    return new UserActionDialogBinding2((LinearLayout) rootView,
        rootView.findViewById(R.id.user_action_cover), rootView.findViewById(R.id.user_action_title),
        rootView.findViewById(R.id.user_action_desc), rootView.findViewById(R.id.dialog_action_check),
        rootView.findViewById(R.id.dialog_action_cancel));
  }
}
