/*
 * One object implements many listener and callback interfaces, so a single class can be handed to
 * adapters, tasks, encoders and activities. The constructor's target is cast in each method to the
 * object that method expects, and a mismatched target throws ClassCastException. Methods with
 * several behaviours switch on type. The others, such as onItemClick, getSpanSize,
 * onMenuItemClick, onRefresh, onResponse and apply, ignore it. The pairing of type and target must
 * therefore match the method that will actually be called.
 */
package com.dalnetec.chk.app.ui.account.bind

import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.MenuItem
import android.view.View
import android.widget.CheckedTextView
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.i3_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import callback.IndexedCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.accountcenter.record.reward.RewardFragment
import com.dalnetec.chk.app.ui.bookdetail.BookDetailAdapter
import com.dalnetec.chk.app.ui.genre.GenreViewModel
import com.dalnetec.chk.app.ui.gift.RewardDialog
import com.dalnetec.chk.app.ui.payment.log.PaymentActivity
import com.dalnetec.chk.app.ui.ranking.RankingListFragment
import com.dalnetec.chk.app.ui.ranking.RankingListLoader
import com.dalnetec.chk.app.ui.setting.SettingDialog
import com.dalnetec.chk.app.ui.setting.SettingDialogClickListener
import com.dalnetec.chk.app.ui.setting.feedback.user.UserFeedBackFragment
import com.dalnetec.chk.app.wxapi.WXEntryActivity
import com.google.firebase.messaging.b0_2
import com.google.firebase.messaging.z_2
import com.google.firebase.sessions.SessionEvents
import com.evbetor.app.common.config.FlipAnimation
import com.evbetor.app.util.ToastUtil
import com.evbetor.app.util.permission.PermissionActivity
import com.qiyukf.nimlib.sdk.msg.model.IMMessage
import com.qiyukf.nimlib.sdk.msg.model.MsgDeleteSelfOption
import com.qiyukf.nimlib.sdk.msg.model.SessionAckInfo
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import resource.Resource
import entity.GenreItem
import group.deny.snsauth.AuthType
import java.io.IOException
import java.io.PrintStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture
import kotlin.jvm.internal.Ref
import navigation.PayLauncher

/**
 * Listener that serves several listener interfaces at once; [type] selects the behaviour.
 */
class DispatchingListener(
    private val target: Any,
    private val type: Int
) : BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.RequestLoadMoreListener,
    BaseQuickAdapter.SpanSizeLookup,
    qf.g<Any?>,
    BaseQuickAdapter.OnItemChildClickListener,
    i3_2,
    SwipeRefreshLayout.OnRefreshListener,
    o8.b_2<Any?>,
    o8.d_2<Any?, Any?>,
    k5.d_2<Any?, Any?>,
    ActivityResultCallback<Any?>,
    com.qiyukf.nimlib.net.a.d.b_2.a_2,
    com.qiyukf.nimlib.r.d_2.a_2<Any?, Any?> {
    override fun onLoadMoreRequested() {
        when (type) {
            1 -> {
                val f = target as RewardFragment
                // Asks for the next page using the number of non-header items already shown, so
                // header rows do not shift the count.
                f.getViewModel().loadMore(f.adapter.getNonHeaderItems().size)
            }

            else -> {
                val api = target as UserFeedBackFragment
                // The feedback list uses the full adapter data size as its count, since it has no
                // header handling here.
                api.mViewModel.requestFeedListList(api.adapter.data.size)
            }
        }
    }

    override fun apply(o: Any?): Any? {
        // Encodes the event to text with the session encoder, then returns that text as UTF-8
        // bytes.
        val json = SessionEvents.SESSION_EVENT_ENCODER.encode(o)
        return json.toByteArray(Charsets.UTF_8)
    }

    @Throws(IOException::class)
    override fun j(task: o8.h<Any?>): Any? {
        when (type) {
            // Returns true whenever task.m() holds, whether or not the report file could be
            // deleted. Otherwise it calls task.h() and returns false.
            11 -> {
                var success = false
                if (task.m()) {
                    val report = task.i() as com.google.firebase.crashlytics.internal.common.a_2
                    report.b
                    val reportFile = report.c

                    if (reportFile.delete()) {
                        reportFile.path
                    } else {
                        reportFile.path
                    }
                    success = true
                } else {
                    task.h()
                }
                return success
            }
            12 -> {
                (target as CountDownLatch).countDown()
                return null
            }
            13 -> {
                // Passes through whatever the target's call returns, including its exceptions.
                return (target as com.google.firebase.crashlytics.internal.common.i_2).call()
            }
            14 -> {
                (target as Runnable).run()
                return h6.f0_2.h(null)
            }
            else -> {
                // The bundle is checked in a fixed order: registration_id, then unregistered, then
                // error. A bundle holding both registration_id and error returns the id. A null
                // bundle, or one with none of these keys, ends in SERVICE_NOT_AVAILABLE.
                val bundle = task.j(IOException::class.java) as Bundle?
                    ?: throw IOException("SERVICE_NOT_AVAILABLE")
                val token = bundle.getString("registration_id")
                if (token != null) {
                    return token
                }
                val unregistered = bundle.getString("unregistered")
                if (unregistered != null) {
                    return unregistered
                }
                val err = bundle.getString("error")
                // An error of exactly RST becomes INSTANCE_ID_RESET. Any other error text becomes
                // the exception message.
                if ("RST" == err) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (err != null) {
                    throw IOException(err)
                }
                bundle.toString()
                Throwable()
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
    }

    override fun onComplete(task: o8.h<Any?>) {
        when (type) {
            16 -> {
                z_2.b(target as Intent)
            }
            17 -> {
                (target as b0_2).b.d(null)
            }
            else -> {
                (target as ScheduledFuture<*>).cancel(false)
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val f = target as RewardDialog
        // The index is stored on the dialog and the adapter before the adapter redraws all rows,
        // so the selection highlight follows the click.
        f.selectedIndex = position
        f.mAdapter.selectedPosition = position
        f.mAdapter.notifyDataSetChanged()
        if (position == 0) {
            // 看广告
            if (f.mAdsFragment.isAdValid("reward_item_list")) {
                f.mBinding.dialogRewardCommit.text = f.requireContext().getString(R.string.send_gift_watch_ad)
                f.mBinding.dialogRewardCommit.setBackgroundResource(R.drawable.dia_send_gift_commit_bg)
                f.mBinding.dialogRewardCommit.isEnabled = true
            } else {
                val adConfig = f.mAdsFragment.getAdConfigByPage("reward_item_list")
                // When the ad is not valid, the button is always greyed and disabled. The no-count
                // label appears only when the config exists and its count is 0.
                if (adConfig != null && adConfig.count == 0) {
                    f.mBinding.dialogRewardCommit.text = f.requireContext().getString(R.string.send_gift_no_count)
                } else {
                    f.mBinding.dialogRewardCommit.text = f.requireContext().getString(R.string.send_gift_watch_ad)
                }
                f.mBinding.dialogRewardCommit.setBackgroundResource(R.drawable.dia_send_gift_commit_bg_gray)
                f.mBinding.dialogRewardCommit.isEnabled = false
            }
        } else {
            // 购买
            if (f.userCoins >= f.rewardItems[position].price) {
                f.mBinding.dialogRewardCommit.text = f.requireContext().getString(R.string.gift_dialog_send)
                f.mBinding.dialogRewardCommit.setBackgroundResource(R.drawable.dia_send_gift_commit_bg)
                f.mBinding.dialogRewardCommit.isEnabled = true
            } else {
                f.mBinding.dialogRewardCommit.text = f.requireContext().getString(R.string.get_coins_dia)
                f.mBinding.dialogRewardCommit.setBackgroundResource(R.drawable.dia_send_gift_commit_bg)
                ToastUtil.show(f.requireContext(), f.getString(R.string.insufficient_balance))
                f.mBinding.dialogRewardCommit.isEnabled = true
            }
        }
    }

    override fun getSpanSize(gridLayoutManager: GridLayoutManager, position: Int): Int {
        val f = target as BookDetailAdapter
        // View type 5 takes a single column, everything else the full row
        return if (f.getItemViewType(position) == 5) 1 else 3
    }

    override fun accept(t: Any?) {
        when (type) {
            3 -> {
                val viewModel = target as GenreViewModel
                // Forwards the loaded genre resource to the view model's subject unchanged.
                viewModel.genreSubject.onNext(t as Resource<List<GenreItem>>)
            }
            6 -> {
                target as PrintStream
            }
            else -> {
                // Selects the vertical-translation option and clears the other two. The callback
                // runs and the dialog closes only when a SettingDialogClickListener is present;
                // otherwise the dialog stays open.
                val dialog = target as SettingDialog
                (dialog.overlayView as CheckedTextView).isChecked = false
                (dialog.translationView as CheckedTextView).isChecked = false
                (dialog.verticalTranslationView as CheckedTextView).isChecked = true
                (dialog.adEnabled as SettingDialogClickListener?)?.also {
                    it.onClick(dialog, FlipAnimation.TRANSLATION_VERTICAL.ordinal)
                    dialog.dismiss()
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        when (type) {
            20 -> {
                val ref = target as Ref.ObjectRef<kotlinx.coroutines.g<Any?>>
                // The result is delivered only while the stored element is active, and is dropped
                // if it no longer is.
                if (ref.element!!.isActive) {
                    ref.element!!.resumeWith(Result.success(result))
                }
            }
            else -> {
                (target as PermissionActivity).finish()
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val f = target as BindFragment
        // Only rows that are ItemBind react. Other row kinds ignore the click.
        if (f.adapter.data[position] is BindAdapter.ItemBind) {
            val entry = f.adapter.data[position] as BindAdapter.ItemBind
            val bindInfo = entry.bindInfo
            val isBind = bindInfo.isBound
            val way = bindInfo.sns
            if (isBind) {
                val dialog = BindDialogFragment()
                // BindButtonClickListener reads the BindFragment back from this callback's task,
                // so the fragment must be passed here.
                val res = IndexedCallback(f, 22)
                dialog.mListener = res
                dialog.sns = way
                dialog.snsName = bindInfo.snsName
                dialog.isFailure = false
                dialog.show(f.childFragmentManager, "BindDialog")
            } else {
                val message = f.getString(R.string.bind_loading)
                // The loading indicator is shown before any login starts, whichever sns follows.
                f.showLoading(0L, message, true)
                val sharedVM = f.snsAuth

                // Google, Line and Facebook go through the shared auth view model. wx_gzh instead
                // opens WXEntryActivity with the login flag set.
                when (way) {
                    "google" -> {
                        sharedVM.value.login(AuthType.AUTH_TYPE_GOOGLE)
                    }

                    "wx_gzh" -> {
                        val intent = Intent(f.requireContext(), WXEntryActivity::class.java)
                        intent.putExtra("login", true)
                        f.startActivity(intent)
                    }

                    "line" -> {
                        sharedVM.value.login(AuthType.AUTH_TYPE_LINE)
                    }

                    "facebook" -> {
                        sharedVM.value.login(AuthType.AUTH_TYPE_FACEBOOK)
                    }
                }
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val activity = target as PaymentActivity
        // Only the purchase hint item opens the payment screen, with source other. Every other
        // item is still tracked and reported as handled.
        if (item.itemId == R.id.purchase_toolbar_hint) {
            PayLauncher.start(
                activity,
                false,
                null,
                "other",
                null,
                null
            )
        }
        SensorsDataAutoTrackHelper.trackMenuItem(activity, item)
        return true
    }

    override fun onRefresh() {
        val f = target as RankingListFragment
        // The fragment's view model must also be a RankingListLoader, or this cast fails.
        val loader = f.viewModel as RankingListLoader
        loader.requestRankingList()
    }

    override fun transform(obj: Any?): Any? {
        when (type) {
            24 -> {
                // Types 24 to 27 and the default each forward the target and the input to a fixed
                // helper and return its result.
                return com.qiyukf.nimlib.d.b.h.c_2.c(
                    target as com.qiyukf.nimlib.d.b.h.c_2,
                    obj as MsgDeleteSelfOption
                )
            }
            25 -> {
                return com.qiyukf.nimlib.d.c.g.a_2.g(
                    target as com.qiyukf.nimlib.d.c.g.a_2,
                    obj as Pair<*, *>
                )
            }
            26 -> {
                return com.qiyukf.nimlib.l.b_2.b(target as com.qiyukf.nimlib.l.b_2, obj as SessionAckInfo)
            }
            27 -> {
                return com.qiyukf.nimlib.l.j_2.c(target as List<*>, obj as IMMessage)
            }
            28 -> {
                // Tests membership in the target set. The input must be a String, or the cast
                // throws.
                return (target as Set<*>).contains(obj as String)
            }
            else -> {
                return com.qiyukf.nimlib.session.k_2.g(target as Pair<*, *>, obj as IMMessage)
            }
        }
    }

    override fun onResponse(url: String?, code: Int, e: Throwable?) {
        // Forwards the url, code and error to the target's handler unchanged.
        com.qiyukf.nimlib.c.b_2.a(target as com.qiyukf.nimlib.c.b_2, url, code, e)
    }
}
