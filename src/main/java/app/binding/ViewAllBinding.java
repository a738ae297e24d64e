/*
 * Binds a layout that must contain a tv_view_all AppCompatTextView, yet keeps only the
 * ConstraintLayout root. With a single check, bind uses a plain if instead of a labeled block. It
 * throws a NullPointerException with the id's resource name when com.google.firebase.b_2.j yields
 * null.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalnetec.chk.app.R;

public final class ViewAllBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ViewAllBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAllBinding bind(@NonNull View rootView) {
    int id = R.id.tv_view_all;
    AppCompatTextView tvViewAll = (AppCompatTextView) com.google.firebase.b_2.j(id, rootView);
    if (tvViewAll == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The text view is discarded; only the cast root is stored.
    return new ViewAllBinding((ConstraintLayout) rootView);
  }
}
