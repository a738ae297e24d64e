/*
 * Binds a banner layout whose only kept child is a ShapeableImageView. bind checks the one child
 * id through com.google.firebase.b_2.j and throws a NullPointerException naming
 * payment_act_operation_banner if the result is null. Otherwise it stores the banner with the root
 * cast to ConstraintLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalnetec.chk.app.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class PaymentActBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView operationBanner;

  public PaymentActBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView operationBanner) {
    this.rootView = rootView;
    this.operationBanner = operationBanner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentActBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.payment_act_operation_banner;
      ShapeableImageView operationBanner =
          (ShapeableImageView) com.google.firebase.b_2.j(id, rootView);
      if (operationBanner == null) {
        break missingId;
      }

      return new PaymentActBannerBinding((ConstraintLayout) rootView, operationBanner);
    }
    // Reachable only by the single break above, so the message always names the banner id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
