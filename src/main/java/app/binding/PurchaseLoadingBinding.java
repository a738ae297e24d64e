/*
 * Binds a purchase screen whose FrameLayout root contains a loading overlay, a product
 * RecyclerView and a status layout. bind checks five ids in order with com.google.firebase.b_2.j
 * and throws a NullPointerException naming the first one whose result is null. Three children are
 * stored with the root; the progress bar and purchase text view are required but discarded.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalnetec.chk.app.R;
import com.evbetor.app.widget.NewStatusLayout;

public final class PurchaseLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout flLoadingPurchase;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final NewStatusLayout productPageState;

  public PurchaseLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout flLoadingPurchase, @NonNull RecyclerView productList,
      @NonNull NewStatusLayout productPageState) {
    this.rootView = rootView;
    this.flLoadingPurchase = flLoadingPurchase;
    this.productList = productList;
    this.productPageState = productPageState;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_loading_purchase;
      ConstraintLayout flLoadingPurchase =
          (ConstraintLayout) com.google.firebase.b_2.j(id, rootView);
      if (flLoadingPurchase == null) {
        break missingId;
      }

      // lv_loading must give a ProgressBar; the reference is dropped once its null check passes.
      id = R.id.lv_loading;
      ProgressBar lvLoading = (ProgressBar) com.google.firebase.b_2.j(id, rootView);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.product_list;
      RecyclerView productList = (RecyclerView) com.google.firebase.b_2.j(id, rootView);
      if (productList == null) {
        break missingId;
      }

      id = R.id.product_page_state;
      NewStatusLayout productPageState = (NewStatusLayout) com.google.firebase.b_2.j(id, rootView);
      if (productPageState == null) {
        break missingId;
      }

      // tv_purchase is the last check, so any earlier null reports its own id before this one is
      // tried.
      id = R.id.tv_purchase;
      AppCompatTextView tvPurchase = (AppCompatTextView) com.google.firebase.b_2.j(id, rootView);
      if (tvPurchase == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, where most of the sibling bindings cast to
      // ConstraintLayout.
      return new PurchaseLoadingBinding((FrameLayout) rootView, flLoadingPurchase, productList,
          productPageState);
    }
    // Example: a null product_list leaves id at R.id.product_list, and the message carries that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
