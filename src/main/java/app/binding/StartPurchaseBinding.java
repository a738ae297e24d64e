/*
 * Binds a layout with one AppCompatTextView under start_purchase. bind passes that id with the
 * root to com.google.firebase.b_2.j and throws a NullPointerException naming the id when the
 * result is null. Otherwise it stores the text view with the root cast to ConstraintLayout, which
 * getRoot() returns.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalnetec.chk.app.R;

public final class StartPurchaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView startPurchase;

  public StartPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView startPurchase) {
    this.rootView = rootView;
    this.startPurchase = startPurchase;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StartPurchaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.start_purchase;
      AppCompatTextView startPurchase = (AppCompatTextView) com.google.firebase.b_2.j(id, rootView);
      if (startPurchase == null) {
        break missingId;
      }

      return new StartPurchaseBinding((ConstraintLayout) rootView, startPurchase);
    }
    // Only the single start_purchase check can break out, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
