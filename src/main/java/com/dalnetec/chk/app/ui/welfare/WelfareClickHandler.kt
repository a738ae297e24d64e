/*
 * Turns emitted values and UI events into changes on the welfare fragment. As an RxJava Consumer,
 * the type given at construction decides how accept casts the value and what it updates: the
 * sign-in result, activity banner, a page reload, sign info, the benefits list, a benefit claim,
 * the recommended-books row or the sign-in button in the header. The same object also handles book
 * taps, activity-banner clicks and toolbar menu clicks, none of which read type. Several branches
 * call back into fragment.presenter to reload data. The fragment's presenter, adapter header and
 * views must therefore exist before values arrive.
 */
package com.dalnetec.chk.app.ui.welfare

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.i3_2
import androidx.core.view.c0_2

import account.AccountHelper

import banner.OnBannerItemClickListener

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.accountcenter.ActOperationItem
import com.dalnetec.chk.app.ui.authorization.LoginActivity
import com.dalnetec.chk.app.ui.widget.ActOperationBannerView
import com.evbetor.app.util.ToastUtil
import com.evbetor.app.view.SignSuccessDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.elritix.domain.model.ActOperation
import com.elritix.domain.model.DialogRecommend

import model.ActOperationResult
import pe.BenefitTask
import domain.BenefitsResult
import entity.LotteryResult
import model.SignInfo as SignInInfo
import com.elritix.domain.model.User as UserInfo

import flowlayout.OnItemClickListener

import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver

import navigation.BookDetailNavigator

import resource.ErrorState
import resource.Resource
import resource.SuccessState

class WelfareClickHandler(
    val fragment: WelfareFragment,
    val type: Int
) : Consumer<Any>, OnBannerItemClickListener, i3_2, OnItemClickListener {

    override fun accept(t: Any) {
        when (type) {
            0 -> {
                // A value of any other type fails this cast with ClassCastException, as do the
                // casts in the other branches.
                val resource = t as Resource<*>
                when (val state = resource.state) {
                    is SuccessState -> {
                        val signInfo = fragment.signInfo
                        // If sign info is already loaded, the success dialog shows the returned
                        // recommendation with it; otherwise only a toast confirms the sign-in.
                        if (signInfo != null) {
                            // The cast is non-nullable, so a success carrying null data throws
                            // here.
                            val dialogProduct = resource.data as DialogRecommend
                            SignSuccessDialog(dialogProduct, signInfo).show(
                                fragment.childFragmentManager,
                                "SignSuccessDialog"
                            )
                        } else {
                            ToastUtil.showToast(
                                fragment.requireContext(),
                                fragment.getString(R.string.lottery_success)
                            )
                        }
                        // Reload the sign list after a successful sign-in
                        val viewModel = fragment.presenter
                        // Refreshed sign lists go to signListSubject, and errors are dropped by
                        // the empty second handler.
                        val observer = ConsumerSingleObserver<Any>(
                            FunctionCallbackHandler(9) { viewModel.signListSubject.onNext(it) },
                            FunctionCallbackHandler(10) { }
                        )
                        viewModel.repository.listSign().subscribe(observer)
                        // Registered with the presenter's other subscriptions through
                        // addDisposable.
                        viewModel.addDisposable(observer)
                    }
                    is ErrorState -> {
                        ToastUtil.showToast(
                            fragment.requireContext(),
                            android.support.v4.media.session.a_2.i(
                                fragment.requireContext(),
                                state.desc,
                                state.code
                            )
                        )
                    }
                }
            }
            1 -> {
                val result = t as ActOperationResult
                val actOperationBanner =
                    fragment.benefitAdapter.headerLayout
                        .findViewById<ActOperationBannerView>(R.id.welfare_act_operation_banner)
                // Both conditions must hold: total 3 with an empty operations list still hides the
                // banner.
                if (result.total > 0 && result.operations.isNotEmpty()) {
                    actOperationBanner.setVisibility(View.VISIBLE)
                    val listAd: MutableList<ActOperationItem> = ArrayList()
                    for (item in result.operations) {
                        // Each operation becomes one banner item, in the order received.
                        listAd.add(ActOperationItem(item, 2))
                    }
                    actOperationBanner.setData(listAd)
                } else {
                    actOperationBanner.setVisibility(View.GONE)
                }
            }
            2 -> {
                // The emitted value is ignored; any emission just reloads sign and benefits data.
                fragment.presenter.requestPageData()
            }
            6 -> {
                fragment.bindSignInfo(t as SignInInfo)
            }
            7 -> {
                val resource = t as Resource<*>
                when (val state = resource.state) {
                    is SuccessState -> {
                        // checkNotNull throws IllegalStateException when the response has no
                        // benefits object.
                        val t2 = checkNotNull((resource.data as model.SignBenefits).benefits)
                        fragment.bindSignInfo(t2.signInfo)
                        val missions = t2.tasks
                        val dailyMissions = missions.dailyTasks
                        // With no daily tasks the list is not replaced, so any one-time tasks are
                        // not shown either, and load-more is marked finished.
                        if (dailyMissions.isEmpty()) fragment.benefitAdapter.loadMoreEnd() else {
                            fragment.statusHelper.showContent()
                            val multiEntities: MutableList<MultiItemEntity> = ArrayList()
                            val effectiveOneTimesMissions = missions.oneTimeTasks
                            if (effectiveOneTimesMissions.isNotEmpty()) {
                                val oneTimesMissions: MutableList<BenefitTask> = ArrayList()
                                for (mission in effectiveOneTimesMissions) {
                                    // On the initial load every one-time task is kept; afterwards
                                    // tasks with status "already_received" are dropped. Example:
                                    // three one-time tasks, one already received, initialFlag
                                    // false → two rows under the title.
                                    if (fragment.initialFlag) oneTimesMissions.add(mission) else {
                                        if (mission.status != "already_received") oneTimesMissions.add(
                                            mission
                                        )
                                    }
                                }
                                // The one-time section title is added only when at least one task
                                // survives the filter.
                                if (oneTimesMissions.isNotEmpty()) {
                                    multiEntities.add(ItemTitle(fragment.getString(R.string.benefits_mission_day_email_task)))
                                    for (oneTimesMission in oneTimesMissions) multiEntities.add(
                                        ItemOneTimesTask(oneTimesMission)
                                    )
                                }
                            }
                            if (dailyMissions.isNotEmpty()) {
                                multiEntities.add(ItemTitle(fragment.getString(R.string.benefits_mission_day_comm_task)))
                                for (dailyMission in dailyMissions) multiEntities.add(
                                    ItemDailyTask(
                                        dailyMission
                                    )
                                )
                            }
                            // setNewData replaces the whole list in this order: one-time title,
                            // one-time tasks, daily title, daily tasks. With 2 one-time and 3
                            // daily tasks that gives 7 entries.
                            fragment.benefitAdapter.setNewData(multiEntities)
                            fragment.benefitAdapter.loadMoreComplete()
                        }
                        fragment.mRefreshLayout.setRefreshing(false)
                        // Content is shown even when the daily list was empty and nothing was
                        // replaced.
                        fragment.statusHelper.showContent()
                    }
                    is ErrorState -> {
                        ToastUtil.showToast(
                            fragment.requireContext(),
                            android.support.v4.media.session.a_2.i(
                                fragment.requireContext(),
                                state.desc,
                                state.code
                            )
                        )
                        // The error view replaces the content, and the list data stays as it was.
                        fragment.statusHelper.showError()
                    }
                }
                // Runs after both branches, so the pull-to-refresh spinner also stops on an error.
                fragment.mRefreshLayout.setRefreshing(false)
            }
            8 -> {
                val resource = t as Resource<*>
                when (val state = resource.state) {
                    is SuccessState -> {
                        // A success with null data shows no toast and triggers no reload.
                        if (resource.data != null) {
                            ToastUtil.showToast(
                                fragment.requireContext(),
                                fragment.getString(R.string.benefits_success)
                            )
                            // Reloads the page so the claimed benefit's status is fetched again.
                            fragment.presenter.requestPageData()
                        }
                    }
                    is ErrorState -> {
                        ToastUtil.showToast(
                            fragment.requireContext(),
                            android.support.v4.media.session.a_2.i(
                                fragment.requireContext(),
                                state.desc,
                                state.code
                            )
                        )
                    }
                }
            }
            9 -> {
                val response = t as LotteryResult
                // The row is made visible even when the result has no books.
                fragment.mRecommendContainer.setVisibility(View.VISIBLE)
                // Clearing first keeps a repeated emission from adding duplicate book views.
                fragment.mRecommendBooks.removeAllViews()
                for (item in response.books) {
                    val child = LayoutInflater.from(fragment.requireContext())
                        .inflate(R.layout.store_item_book_1, fragment.mRecommendBooks, false)!!
                    val holder = c0_2(1, child)
                    fragment.mRecommendBooks.addView(child)
                    child.findViewById<TextView>(R.id.store_item_book_name).setText(item.name)
                    val cover =
                        child.findViewById<ImageView>(R.id.store_item_book_cover)
                    Glide.with(fragment.requireContext()).load(item.cover?.vert)
                        .transition(m3.c_2.c()).into(cover)
                }
            }
            else -> {
                // The share task publishes the store's user (another class) to the same stream;
                // the header keeps the state the user stream gave it.
                val userInfo = t as? UserInfo ?: return
                val header = fragment.benefitAdapter.headerLayout
                // Without a header yet, the user state is not applied.
                if (header != null) {
                    val signIn = header.findViewById<TextView>(R.id.welfare_sign_in)
                    signIn.setText(
                        fragment.getString(
                            if (userInfo.checkedIn) R.string.status_text_checked_in
                            else R.string.status_text_check_in
                        )
                    )
                    // Once the user is checked in, the button is disabled and restyled, so sign-in
                    // can't be started again from the header.
                    signIn.setEnabled(!userInfo.checkedIn)
                    signIn.setBackgroundResource(if (userInfo.checkedIn) R.drawable.bg_welfare_signed_button else R.drawable.bg_welfare_action)
                }
            }
        }
    }

    // A tap in the recommended-book flow layout is a book click.
    override fun onItemClick(parent: View?, view: View, position: Int) = onBookItemClick(parent, view, position)

    override fun onBookItemClick(adapter: View?, view: View?, position: Int) {
        // The tapped position indexes the books of the result read from lotterySubject. A null
        // result or null book list opens nothing, and a position past the list end throws.
        val result = fragment.presenter.lotterySubject.l() as LotteryResult?
        val info = result?.books?.get(position)
        if (info != null) {
            BookDetailNavigator.open(fragment.requireContext(), "lottery", info.id)
        }
    }

    override fun onActOperationClick(data: Any?) {
        val accountHelper = AccountHelper()
        // When openUrl returns false, the login screen is started instead.
        if (!accountHelper.openUrl(
                fragment.requireContext(),
                (data as ActOperation).url,
                ""
            )
        ) LoginActivity.start(fragment.requireContext())
    }

    /**
     * Only the toolbar_hint item opens the rule dialog. Every click is tracked and reported as
     * handled by returning true.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.toolbar_hint) {
            fragment.ruleDialog.show()
        }
        SensorsDataAutoTrackHelper.trackMenuItem(fragment, item)
        return true
    }
}
