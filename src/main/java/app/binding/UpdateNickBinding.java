/*
 * Binds a form under a CoordinatorLayout root with a submit Button and an EditText. bind checks
 * update_nick_submit and then update_nick_submit_edit, throwing NullPointerException with the
 * resource name of the first one that is null. b returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dalnetec.chk.app.R;

public final class UpdateNickBinding implements c2.a_2 {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Declared as android.widget.Button, so the cast in bind accepts a Button or any subclass of it,
   * such as an AppCompat button.
   */
  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText submitEdit;

  public UpdateNickBinding(@NonNull CoordinatorLayout rootView, @NonNull Button submitButton,
      @NonNull EditText submitEdit) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.submitEdit = submitEdit;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  @NonNull
  public static UpdateNickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.update_nick_submit;
      Button submitButton = (Button) com.google.firebase.b_2.j(R.id.update_nick_submit, rootView);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.update_nick_submit_edit;
      EditText submitEdit = (EditText) com.google.firebase.b_2.j(R.id.update_nick_submit_edit, rootView);
      if (submitEdit == null) {
        break missingId;
      }

      return new UpdateNickBinding((CoordinatorLayout) rootView, submitButton, submitEdit);
    }
    // Example: a layout lacking update_nick_submit_edit passes the first check, then fails with id
    // set to that edit field's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
