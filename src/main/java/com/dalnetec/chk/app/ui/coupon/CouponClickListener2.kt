/*
 * Routes a click to one of ten behaviours picked by mCancelable. Each branch casts the two
 * constructor objects to the types it expects, so the pair passed in must match the chosen code or
 * onClick throws ClassCastException. Branches 0, 2, 3, 8 and the default open a link, a book or an
 * operation item, then fall through to the tracking call at the end. Branches 1, 4, 5, 6 and 7
 * hand the view to another class's static helper and return first, so tracking is skipped for
 * them.
 */
package com.dalnetec.chk.app.ui.coupon

import android.view.View
import androidx.work.impl.p_2
import app.banner.BannerImageAdapter
import app.banner.BookstoreAdapter
import app.banner.CardViewHolder
import app.banner.ImageViewHolder
import purchase.ProductSku
import com.dalnetec.chk.app.ui.accountcenter.ActOperationItem
import com.dalnetec.chk.app.ui.authorization.LoginActivity
import com.dalnetec.chk.app.ui.bookstore.BookStoreHolder
import com.dalnetec.chk.app.ui.payment.PaymentController
import com.linecorp.linesdk.widget.LoginButton
import com.evbetor.app.view.SignDialog
import com.evbetor.app.view.SignSuccessDialog
import com.qiyukf.unicorn.ui.viewholder.MsgViewHolderCardFloatMessage
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import model.BannerItem
import model.CouponPopupInfo
import java.util.Locale
import app.database.query.AppConstants
import account.AccountHelper

// mCancelable selects which click behaviour this shared listener carries.
class CouponClickListener2(
    private val sOnFlightKnobClickListener: Any,
    private val mCancelable: Int,
    private val activity: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mCancelable) {
            0 -> {
                // The dialog is dismissed before the link is checked, so it closes even when the
                // popup info has an empty link.
                val bannerImageAdapter8 = sOnFlightKnobClickListener as CouponDialog
                bannerImageAdapter8.dismiss()
                val host4 = activity as CouponPopupInfo
                if (host4.link.isNotEmpty()) {
                    AccountHelper()
                    val list1 = host4.link
                    // When tryOpenUrl returns false, the login screen is started instead, using
                    // the dismissed dialog's context.
                    if (!AccountHelper.tryOpenUrl(bannerImageAdapter8.getContext(), list1, "")) {
                        LoginActivity.start(bannerImageAdapter8.getContext())
                    }
                }
            }
            1 -> {
                val bannerImageAdapter6 = sOnFlightKnobClickListener as PaymentController
                val host2 = activity as ProductSku
                PaymentController.onSkuItemClick(bannerImageAdapter6, host2, v)
                // Returning here skips the trailing trackViewOnClick call; branches 4 to 7 below
                // do the same.
                return
            }
            2 -> {
                val bannerImageAdapter7 = sOnFlightKnobClickListener as SignDialog
                val host3 = activity as BannerItem
                AccountHelper()
                val list = host3.link
                // Unlike branch 0, the link is tried before the dialog is dismissed, and a false
                // result from tryOpenUrl is ignored with no login fallback.
                AccountHelper.tryOpenUrl(bannerImageAdapter7.getContext(), list, "")
                bannerImageAdapter7.dismiss()
            }
            3 -> {
                // The roles are swapped here: the dialog arrives as activity and the banner item
                // as the first argument.
                val bannerImageAdapter4 = activity as SignSuccessDialog
                val host1 = sOnFlightKnobClickListener as BannerItem
                AccountHelper()
                val link1 = host1.link
                AccountHelper.tryOpenUrl(bannerImageAdapter4.requireContext(), link1, "")
            }
            4 -> {
                val cardFloatButtonItemView =
                    sOnFlightKnobClickListener as MsgViewHolderCardFloatMessage.CardFloatButtonItemView
                val host5 = activity as com.qiyukf.unicorn.h.a.d.c_2.b_2
                MsgViewHolderCardFloatMessage.CardFloatButtonItemView.a(cardFloatButtonItemView, host5, v)
                return
            }
            5 -> {
                val cardFloatProductItemView =
                    sOnFlightKnobClickListener as MsgViewHolderCardFloatMessage.CardFloatProductItemView
                val host6 = activity as com.qiyukf.unicorn.h.a.d.c_2.b_2
                MsgViewHolderCardFloatMessage.CardFloatProductItemView.a(cardFloatProductItemView, host6, v)
                return
            }
            6 -> {
                val viewHolderBase = sOnFlightKnobClickListener as com.qiyukf.unicorn.ui.viewholder.b_2
                val host7 = activity as com.qiyukf.unicorn.h.a.d.c_2.b_2
                com.qiyukf.unicorn.ui.viewholder.b_2.d(viewHolderBase, host7, v)
                return
            }
            7 -> {
                val loginButton = sOnFlightKnobClickListener as LoginButton
                val imageAdapter = activity as View.OnClickListener
                LoginButton.j(loginButton, imageAdapter, v)
                return
            }
            8 -> {
                val bannerImageAdapter9 = sOnFlightKnobClickListener as BannerImageAdapter
                val activity2 = bannerImageAdapter9.host
                // With a null host nothing is opened, but the click is still tracked at the end.
                if (activity2 != null) {
                    val imageViewHolder = activity as ImageViewHolder
                    val i2 = imageViewHolder.adapterPosition
                    // The adapter position is wrapped by the item count, so with 3 items position
                    // 7 maps to item 1; items must not be empty, or the modulo throws
                    // ArithmeticException.
                    val imageViewHolder2 = i2 % bannerImageAdapter9.items.size
                    // Every banner item reached here must be an ActOperationItem, or the cast
                    // throws.
                    val actItem = bannerImageAdapter9.items[imageViewHolder2] as ActOperationItem
                    // All three type cases make the same call with the item's actOperation.
                    when (actItem.type) {
                        0 -> {
                            activity2.onActOperationClick(actItem.actOperation)
                        }
                        1 -> {
                            activity2.onActOperationClick(actItem.actOperation)
                        }
                        else -> {
                            activity2.onActOperationClick(actItem.actOperation)
                        }
                    }
                }
            }
            else -> {
                // Any mCancelable value other than 0 to 8 lands here, so an unexpected code is
                // treated as a bookstore card click.
                val bannerImageAdapter5 = sOnFlightKnobClickListener as BookstoreAdapter
                val activity1 = bannerImageAdapter5.host
                if (activity1 != null) {
                    val cardViewHolder = activity as CardViewHolder
                    val i1 = cardViewHolder.adapterPosition
                    val i = bannerImageAdapter5.items.size
                    // Same wrap-around as branch 8, for example position 5 with 2 items selects
                    // item 1.
                    val i2 = i1 % i
                    val m = bannerImageAdapter5.items[i2] as BookStoreHolder
                    val data2 = m.data
                    val bannerClickListener = activity1 as p_2
                    // The type is upper-cased with the default locale before matching, so "book"
                    // and "Book" both match BOOK; any type other than BOOK or SCHEME does nothing.
                    val bannerClickListener2 = data2.type.uppercase(Locale.getDefault())
                    val imageViewHolder2 = bannerClickListener.a
                    when (bannerClickListener2) {
                        "BOOK" -> {
                            // BOOK opens the item's value under "store", while SCHEME tries the
                            // link and falls back to login as branch 0 does.
                            AppConstants.open(imageViewHolder2, "store", data2.value)
                        }
                        "SCHEME" -> {
                            AccountHelper()
                            if (!AccountHelper.tryOpenUrl(imageViewHolder2, data2.link, "")) {
                                LoginActivity.start(imageViewHolder2)
                            }
                        }
                    }
                }
            }
        }
        // Reached only by branches that did not return early.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
