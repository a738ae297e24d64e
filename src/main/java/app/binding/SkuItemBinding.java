/*
 * Binds a selectable SKU row: a ConstraintLayout root with badge and local price text views, a
 * selector view, title and voucher text views, and a voucher prize group. bind checks eight child
 * ids in order via com.google.firebase.b_2.j and throws a NullPointerException naming the first
 * with a null result. Seven children, all but the guideline, are stored alongside the root in
 * final fields, so one binding refers to one row view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalnetec.chk.app.R;

public final class SkuItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemProductBadge;

  @NonNull
  public final TextView itemProductLocalPrice;

  /**
   * Typed as plain View, so a view of any class under sku_container_selector satisfies the
   * binding.
   */
  @NonNull
  public final View skuContainerSelector;

  @NonNull
  public final AppCompatTextView tvSkuTitle;

  @NonNull
  public final AppCompatTextView tvSkuVouchers;

  @NonNull
  public final AppCompatTextView tvSkuVouchersPrize;

  @NonNull
  public final LinearLayoutCompat tvSkuVouchersPrizeGroup;

  public SkuItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemProductBadge,
      @NonNull TextView itemProductLocalPrice, @NonNull View skuContainerSelector,
      @NonNull AppCompatTextView tvSkuTitle, @NonNull AppCompatTextView tvSkuVouchers,
      @NonNull AppCompatTextView tvSkuVouchersPrize,
      @NonNull LinearLayoutCompat tvSkuVouchersPrizeGroup) {
    this.rootView = rootView;
    this.itemProductBadge = itemProductBadge;
    this.itemProductLocalPrice = itemProductLocalPrice;
    this.skuContainerSelector = skuContainerSelector;
    this.tvSkuTitle = tvSkuTitle;
    this.tvSkuVouchers = tvSkuVouchers;
    this.tvSkuVouchersPrize = tvSkuVouchersPrize;
    this.tvSkuVouchersPrizeGroup = tvSkuVouchersPrizeGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // guide1 must exist as a Guideline but is never stored; it only gates success.
      id = R.id.guide1;
      Guideline guide1 = (Guideline) com.google.firebase.b_2.j(id, rootView);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.item_product_badge;
      TextView itemProductBadge = (TextView) com.google.firebase.b_2.j(id, rootView);
      if (itemProductBadge == null) {
        break missingId;
      }

      id = R.id.item_product_local_price;
      TextView itemProductLocalPrice = (TextView) com.google.firebase.b_2.j(id, rootView);
      if (itemProductLocalPrice == null) {
        break missingId;
      }

      // The root is cast midway through the checks, so a root of the wrong class throws
      // ClassCastException before the remaining ids are tried, unlike the bindings that cast at
      // the end.
      ConstraintLayout skuRoot = (ConstraintLayout) rootView;

      id = R.id.sku_container_selector;
      // No cast is applied to this result, so it needs only a non-null check.
      View skuContainerSelector = com.google.firebase.b_2.j(id, rootView);
      if (skuContainerSelector == null) {
        break missingId;
      }

      id = R.id.tv_sku_title;
      AppCompatTextView tvSkuTitle = (AppCompatTextView) com.google.firebase.b_2.j(id, rootView);
      if (tvSkuTitle == null) {
        break missingId;
      }

      id = R.id.tv_sku_vouchers;
      AppCompatTextView tvSkuVouchers =
          (AppCompatTextView) com.google.firebase.b_2.j(id, rootView);
      if (tvSkuVouchers == null) {
        break missingId;
      }

      id = R.id.tv_sku_vouchers_prize;
      AppCompatTextView tvSkuVouchersPrize =
          (AppCompatTextView) com.google.firebase.b_2.j(id, rootView);
      if (tvSkuVouchersPrize == null) {
        break missingId;
      }

      id = R.id.tv_sku_vouchers_prize_group;
      LinearLayoutCompat tvSkuVouchersPrizeGroup =
          (LinearLayoutCompat) com.google.firebase.b_2.j(id, rootView);
      if (tvSkuVouchersPrizeGroup == null) {
        break missingId;
      }

      // skuRoot is the same object as rootView, already cast above.
      return new SkuItemBinding(skuRoot, itemProductBadge, itemProductLocalPrice,
          skuContainerSelector, tvSkuTitle, tvSkuVouchers, tvSkuVouchersPrize,
          tvSkuVouchersPrizeGroup);
    }
    // Example: with guide1 present but item_product_badge absent, id is R.id.item_product_badge
    // when the block is left, so the message names the badge, not the guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
