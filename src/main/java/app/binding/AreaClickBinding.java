/*
 * Binds a layout whose root is a ConstraintLayout holding one required AreaClickView, exposed as
 * cover; b returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnetec.chk.app.R;
import com.evbetor.app.widget.AreaClickView;

public final class AreaClickBinding implements c2.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AreaClickView cover;

  public AreaClickBinding(@NonNull ConstraintLayout rootView, @NonNull AreaClickView cover) {
    this.rootView = rootView;
    this.cover = cover;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  @NonNull
  public static AreaClickBinding bind(@NonNull View rootView) {
    int id;
    // Only one ID is checked, so a null result always reports user_action_cover.
    missingId: {
      id = R.id.user_action_cover;
      AreaClickView cover = (AreaClickView) com.google.firebase.b_2.j(R.id.user_action_cover, rootView);
      if (cover == null) {
        break missingId;
      }

      // The root cast runs after the child check, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view message.
      return new AreaClickBinding((ConstraintLayout) rootView, cover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
