/*
 * Routes a click to one of many unrelated targets. The constructor fixes target and clickType, and
 * onClick switches on clickType, casts target to the type that branch expects and calls into it.
 * Most branches end with SensorsDataAutoTrackHelper.trackViewOnClick after the action, but
 * branches 16 to 19 and 23 to 27 do not call it. Any clickType outside 0 to 27 falls to the last
 * branch.
 */
package app.bookstore.adapter

import account.AccountHelper
import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.PopupWindow
import androidx.core.app.ActivityCompat
import com.dalnetec.chk.app.ClickHandler
import com.dalnetec.chk.app.ui.account.bind.BindFragment
import com.dalnetec.chk.app.ui.accountcenter.record.reward.RewardFragment
import com.dalnetec.chk.app.ui.authorization.LoginHistoryDialog
import com.dalnetec.chk.app.ui.authorization.SocialSignInFragment
import com.dalnetec.chk.app.ui.bookdetail.BookDetailActivity
import com.dalnetec.chk.app.ui.comment.CommentFragment
import com.dalnetec.chk.app.ui.common.MenuItemViewHolder
import com.dalnetec.chk.app.ui.payment.epoxy_models.PaymentBanner
import com.dalnetec.chk.app.ui.payment.epoxy_models.PaymentChannelItem
import com.dalnetec.chk.app.ui.payment.epoxy_models.PaymentFuelBagSkuItem
import com.dalnetec.chk.app.ui.payment.epoxy_models.PaymentSkuDialogItem
import com.dalnetec.chk.app.ui.payment.epoxy_models.PaymentSkuItem
import com.dalnetec.chk.app.ui.payment.log.PaymentActivity
import com.dalnetec.chk.app.ui.payment.log.PaymentFragment
import com.dalnetec.chk.app.ui.ranking.RankingListFragment
import com.facebook.internal.s0_2
import com.linecorp.linesdk.widget.LoginButton
import com.evbetor.app.view.SignSuccessDialog
import com.evbetor.app.view.manager.DialogType6
import com.evbetor.app.view.manager.UserActionType4Dialog
import com.qiyukf.uikit.session.activity.WatchVideoActivity
import com.qiyukf.unicorn.ui.viewholder.MsgViewHolderCardFloatSendMessage
import com.qiyukf.unicorn.ui.worksheet.WorkSheetAttachPreviewLayout
import com.qiyukf.unicorn.widget.foldtextview.FoldSelfTextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import group.deny.ad.interstitial.InterstitialNativeFragment

/**
 * Click listener shared by many views; [clickType] selects the action performed on [target].
 */
class DispatchingClickListener(val target: Any, val clickType: Int) :
    View.OnClickListener {

    /**
     * Each branch casts target without a check, so a target whose type does not match its
     * clickType throws ClassCastException on the first click.
     */
    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                AccountHelper()
                // The clicked view's tag must be a String. It is passed to AccountHelper.open with
                // the target as Context and an empty third argument.
                val tag = v.tag as String
                AccountHelper.open(target as Context, tag, "")
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            1 -> {
                (target as BindFragment).viewModel.refreshBindAccounts()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            2 -> {
                val rewardFragment = target as RewardFragment
                // The loading state is shown and the view model is reset before page 0 is
                // requested, so the list reloads from its first page.
                rewardFragment.mStateHelper.showLoading()
                rewardFragment.getViewModel().reset()
                rewardFragment.getViewModel().loadPage(0)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            3 -> {
                // Shows a new LoginHistoryDialog on the fragment's child fragment manager under
                // the tag login_history.
                LoginHistoryDialog().show(
                    (target as SocialSignInFragment).childFragmentManager,
                    "login_history"
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            4 -> {
                (target as BookDetailActivity).supportFinishAfterTransition()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            5 -> {
                // requireActivity throws if the fragment is no longer attached to an activity.
                ActivityCompat.finishAfterTransition((target as CommentFragment).requireActivity())
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            6 -> {
                val holder = target as MenuItemViewHolder
                // Nothing is invoked while the holder has no data, but tracking still runs.
                holder.data?.let {
                    holder.clickListener.invoke(it)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            // The listener is optional; with a null one, the click is only tracked.
            7 -> {
                (target as PaymentBanner).listener?.invoke()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            8 -> {
                val view = target as PaymentChannelItem
                // The listener receives the payment channel's code rather than the item.
                view.listener.invoke(view.paymentChannel.code)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            9 -> {
                (target as PaymentFuelBagSkuItem).listener?.onClick(v)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            10 -> {
                val view = target as PaymentSkuDialogItem
                // clickListener is optional and receives the item's paymentSkuData.
                view.clickListener?.invoke(view.paymentSkuData)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            11 -> {
                (target as PaymentSkuItem).onItemClickListener?.onClick(v)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            12 -> {
                (target as PaymentActivity).finish()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            13 -> {
                val context = target as PaymentFragment
                // Refreshes the event view model, then requests page 0 from the other view model.
                context.eventViewModel.refresh()
                context.viewModel.requestPage(0)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            14 -> {
                val context = target as RankingListFragment
                // The refresh indicator is turned on before the request. binding must be non-null
                // here, so the fragment's view has to exist.
                context.binding!!.refreshLayout.isRefreshing = true
                context.viewModel.requestRankingList()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            15 -> {
                (target as s0_2).cancel()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            16 -> {
                val picker = target as com.google.android.material.datepicker.r_2
                picker.B.isEnabled = picker.J().i0()
                picker.z.toggle()
                picker.o = if (picker.o == 1) 0 else 1
                picker.N(picker.z)
                picker.M()
            }
            17 -> {
                val picker = target as com.google.android.material.textfield.c_2
                val editText = picker.i
                // Nothing happens when editText is null; otherwise its text is cleared.
                if (editText != null) {
                    val text = editText.text
                    text?.clear()
                    picker.q()
                }
            }
            18 -> {
                val picker = target as com.google.android.material.textfield.i_2
                picker.u()
            }
            19 -> {
                val picker = target as com.google.android.material.textfield.t_2
                val editText = picker.f
                if (editText != null) {
                    // The selection end is read before the transformation method is swapped and
                    // restored afterwards, so the cursor stays in place. A value of -1, meaning no
                    // selection, is not restored.
                    val selectionEnd = editText.selectionEnd
                    // A password transformation is removed so the text shows, and any other or
                    // absent transformation is replaced by the password one, so each click toggles
                    // between hidden and shown.
                    if (picker.f != null &&
                        picker.f.transformationMethod is PasswordTransformationMethod
                    ) {
                        picker.f.transformationMethod = null
                    } else {
                        picker.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        picker.f.setSelection(selectionEnd)
                    }
                    picker.q()
                }
            }
            20 -> {
                (target as SignSuccessDialog).dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            21 -> {
                (target as UserActionType4Dialog).apply {
                    // The dialog is dismissed before the click is forwarded. A null actionListener
                    // is skipped, and a non-null one must be a ClickHandler.
                    dismiss()
                    (actionListener as ClickHandler?)?.onClick(v)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            22 -> {
                (target as DialogType6).apply {
                    // Same order as the previous branch: dismiss first, then forward to the
                    // optional clickListener.
                    dismiss()
                    clickListener?.onClick(v)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            23 -> {
                WatchVideoActivity.C(target as PopupWindow, v)
            }
            24 -> {
                MsgViewHolderCardFloatSendMessage.CardFloatButtonSendItemView.a(
                    target as MsgViewHolderCardFloatSendMessage.CardFloatButtonSendItemView,
                    v
                )
            }
            25 -> {
                WorkSheetAttachPreviewLayout.a(target as WorkSheetAttachPreviewLayout, v)
            }
            26 -> {
                FoldSelfTextView.b(target as FoldSelfTextView, v)
            }
            27 -> {
                LoginButton.i(target as LoginButton, v)
            }
            else -> {
                (target as InterstitialNativeFragment).requireActivity().finish()
                // Reached for any clickType not matched above. By this point the
                // InterstitialNativeFragment's host activity has been asked to finish.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
