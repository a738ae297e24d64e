/*
 * Binds a purchase page: a frame root, a loading overlay and a status layout. bind checks four ids
 * under the root in order and keeps two of them. The loading progress bar and the purchase text
 * only have to be present. A NullPointerException naming the first absent view is thrown
 * otherwise. b() returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnetec.chk.app.R;
import com.google.firebase.b_2;
import com.evbetor.app.widget.NewStatusLayout;

public final class PurchaseBinding implements c2.a_2 {
  public final FrameLayout rootView;

  /**
   * Loading overlay, cast from the fl_loading_purchase view to ConstraintLayout.
   */
  public final ConstraintLayout loadingLayout;

  public final NewStatusLayout statusLayout;

  public PurchaseBinding(
      FrameLayout rootView, ConstraintLayout loadingLayout, NewStatusLayout statusLayout) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.statusLayout = statusLayout;
  }

  @Override
  public final View b() {
    return rootView;
  }

  @NonNull
  public static PurchaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_loading_purchase;
      ConstraintLayout loadingLayout = (ConstraintLayout) b_2.j(id, rootView);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.lv_loading;
      // The progress bar inside the loading area must exist, but no field holds it.
      if ((ProgressBar) b_2.j(id, rootView) == null) {
        break missingId;
      }

      id = R.id.product_page_state;
      NewStatusLayout statusLayout = (NewStatusLayout) b_2.j(id, rootView);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tv_purchase;
      // The purchase text view is another presence-only check.
      if ((AppCompatTextView) b_2.j(id, rootView) == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new PurchaseBinding((FrameLayout) rootView, loadingLayout, statusLayout);
    }
    // For example, if lv_loading yields null, id is R.id.lv_loading and the message names it, even
    // though the later ids were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
