/*
 * Binds one SKU row: a ConstraintLayout root with price, title, badge and voucher-prize text
 * views. bind tests five child ids in order using com.google.firebase.b_2.j and throws a
 * NullPointerException naming the first id with a null result. On success it keeps four text views
 * and the root, which getRoot() returns.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalnetec.chk.app.R;

public final class GpSkuItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView gpSkuPrice;

  @NonNull
  public final TextView gpSkuTitle;

  @NonNull
  public final TextView itemProductBadge;

  @NonNull
  public final AppCompatTextView tvVouchersPrize;

  public GpSkuItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView gpSkuPrice,
      @NonNull TextView gpSkuTitle, @NonNull TextView itemProductBadge,
      @NonNull AppCompatTextView tvVouchersPrize) {
    this.rootView = rootView;
    this.gpSkuPrice = gpSkuPrice;
    this.gpSkuTitle = gpSkuTitle;
    this.itemProductBadge = itemProductBadge;
    this.tvVouchersPrize = tvVouchersPrize;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GpSkuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gp_sku_price;
      TextView gpSkuPrice = (TextView) com.google.firebase.b_2.j(id, rootView);
      if (gpSkuPrice == null) {
        break missingId;
      }

      // gp_sku_root is a required child checked here, but the stored rootView is the view passed
      // into bind, not this result.
      id = R.id.gp_sku_root;
      ConstraintLayout gpSkuRoot = (ConstraintLayout) com.google.firebase.b_2.j(id, rootView);
      if (gpSkuRoot == null) {
        break missingId;
      }

      id = R.id.gp_sku_title;
      TextView gpSkuTitle = (TextView) com.google.firebase.b_2.j(id, rootView);
      if (gpSkuTitle == null) {
        break missingId;
      }

      id = R.id.item_product_badge;
      TextView itemProductBadge = (TextView) com.google.firebase.b_2.j(id, rootView);
      if (itemProductBadge == null) {
        break missingId;
      }

      // The stored field is tvVouchersPrize while the id is tv_sku_vouchers_prize; renaming either
      // one must keep this pairing.
      id = R.id.tv_sku_vouchers_prize;
      AppCompatTextView tvVouchersPrize =
          (AppCompatTextView) com.google.firebase.b_2.j(id, rootView);
      if (tvVouchersPrize == null) {
        break missingId;
      }

      return new GpSkuItemBinding((ConstraintLayout) rootView, gpSkuPrice, gpSkuTitle,
          itemProductBadge, tvVouchersPrize);
    }
    // Because each check reassigns id before testing, a null title leaves id at R.id.gp_sku_title
    // and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
