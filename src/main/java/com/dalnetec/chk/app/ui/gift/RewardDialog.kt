/*
 * Shows a bottom-anchored gift picker for one book, where the user sends a free gift by watching
 * an ad or a paid gift with coins. onCreate builds the fixed item list, and onViewCreated binds it
 * to a four-column grid and wires the button subscriptions, the view model's result and user-info
 * streams, and an ad child fragment that reports back through the listener overrides.
 * selectedIndex and userCoins are shared state that every handler reads to choose the commit
 * button's text, background and enabled state. Index 0 is treated as the ad item everywhere, and
 * every other index is a paid item checked against userCoins.
 */
package com.dalnetec.chk.app.ui.gift

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.commit
import androidx.recyclerview.widget.GridLayoutManager
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ads.AdsDelegateFragment
import com.dalnetec.chk.app.ads.OnAdInteractionChangedListener
import com.dalnetec.chk.app.ui.bookdetail.topfans.TopFansViewModelFactory
import com.dalnetec.chk.app.ui.payment.PayActivity
import com.evbetor.app.util.ToastUtil
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.binding.RewardDialogBinding
import io.reactivex.disposables.CompositeDisposable
import model.AdConfig
import model.JsonConfig
import model.RewardItem
import resource.EmptyState
import resource.ErrorState

/**
 * Acts as the ad fragment's interaction listener so ad rewards and ad config arrival can update
 * the button and send gifts.
 */
class RewardDialog : DialogFragment(), OnAdInteractionChangedListener {
    val mAdapter by lazy {
        RewardListAdapter()
    }

    /**
     * Holds every subscription made in onViewCreated so they can be released together in dismiss
     * and onDestroyView.
     */
    private val disposables = CompositeDisposable()

    /**
     * A missing arguments bundle or a missing "book_id" key both yield 0.
     */
    private val mBookId by lazy {
        arguments?.getInt("book_id", 0) ?: 0
    }

    /**
     * Built on first use with the book id and the constant 2; first touched in onViewCreated,
     * after the arguments are available.
     */
    private val mViewModel by lazy {
        xa.c_2(
            this,
            TopFansViewModelFactory(mBookId, 2)
        ).e(RewardViewModel::class.java)
    }

    lateinit var mBinding: RewardDialogBinding
    lateinit var rewardItems: ArrayList<RewardItem>
    /**
     * Reuses a child already registered under the "AdsDelegateFragment" tag, such as one restored
     * by the fragment manager, before creating a new one for the "reward_item_list" page.
     */
    val mAdsFragment by lazy {
        childFragmentManager.findFragmentByTag("AdsDelegateFragment") as? AdsDelegateFragment
            ?: AdsDelegateFragment.create(
                arrayListOf("reward_item_list")
            )
    }
    /**
     * Starts on the first paid item; onAdConfigReady moves it to 0 once an ad is valid.
     */
    var selectedIndex = 1
    /**
     * Paid plus free coins from the latest user-info emission; it stays 0 until the first
     * emission, so before that every paid item counts as unaffordable.
     */
    var userCoins = 0
    /**
     * Receives the chosen item's image after a successful send, just before the dialog closes.
     */
    var rewardListener: RewardListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate rather than at declaration because getString needs an attached
        // context. Position matters: index 0 is the "FREE" ad item, and handlers index this list
        // with selectedIndex, which mirrors adapter positions.
        rewardItems = arrayListOf(
            RewardItem(
                412,
                0,
                R.drawable.ic_send_gift0,
                "",
                "FREE"
            ),
            RewardItem(
                161,
                50,
                R.drawable.ic_send_gift1,
                "",
                getString(R.string.premium_unit)
            ),
            RewardItem(
                186,
                100,
                R.drawable.ic_send_gift2,
                "",
                getString(R.string.premium_unit)
            ),
            RewardItem(
                163,
                200,
                R.drawable.ic_send_gift3,
                "",
                getString(R.string.premium_unit)
            ),
            RewardItem(
                189,
                500,
                R.drawable.ic_send_gift4,
                "",
                getString(R.string.premium_unit)
            ),
            RewardItem(
                190,
                1000,
                R.drawable.ic_send_gift5,
                "",
                getString(R.string.premium_unit)
            ),
            RewardItem(
                166,
                2000,
                R.drawable.ic_send_gift6,
                "",
                getString(R.string.premium_unit)
            ),
            RewardItem(
                193,
                5000,
                R.drawable.ic_send_gift7,
                "",
                getString(R.string.premium_unit)
            ),
        )
    }

    /**
     * Uses a plain Dialog with the bottom-sheet style; onStart then sizes its window.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(
            requireContext(),
            R.style.BottomSheetEditStyle
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with a null parent, so the root's own layout params are not applied; the window
        // settings in onStart control the size.
        val binding = layoutInflater.inflate(
            R.layout.dialog_reward_ad,
            null,
            false
        ).let { RewardDialogBinding.bind(it) }
        this.mBinding = binding
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // A full-screen transparent window lets rewardDialogRoot cover the whole screen, so a tap
        // outside the panel reaches its dismiss subscription.
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter.run {
            // Clearing first keeps a recreated view from showing the items twice.
            data.clear()
            selectedPosition = selectedIndex
            addData(rewardItems)
        }

        mBinding.dialogRewardRv.run {
            layoutManager = GridLayoutManager(
                requireContext(),
                4
            )

            adapter = mAdapter
        }
        // A tap on the tile that is already selected acts like the commit button; a tap on any
        // other tile only moves the selection and refreshes the button.
        mAdapter.setOnItemChildClickListener { _, _, position ->
            if (selectedIndex == position) {
                if (position == 0) {
                    // The button is greyed out even when no ad was shown, so an invalid ad leaves
                    // it disabled until onAdConfigReady or a user-info emission enables it again.
                    if (mAdsFragment.isAdValid("reward_item_list")) {
                        mAdsFragment.showAds("reward_item_list")
                    }
                    mBinding.dialogRewardCommit.run {
                        isEnabled = false
                        background = requireContext().getDrawable(R.drawable.dia_send_gift_commit_bg_gray)
                    }
                } else {//充值中
                    // For example, with userCoins 120 and a selected item whose coins is 200, this
                    // goes to PayActivity instead of sending.
                    if (userCoins >= rewardItems[selectedIndex].coins) {
                        mViewModel.reward(
                            rewardItems[selectedIndex].id
                        )
                        // Stays disabled until the reward result arrives, which keeps repeated
                        // taps from sending the same gift twice.
                        mBinding.dialogRewardCommit.isEnabled = false
                    } else {
                        startActivity(
                            PayActivity.createIntent(
                                requireContext(),
                                origin = "top_funs"
                            )
                        )
                    }
                }
            } else {
                selectedIndex = position
                mAdapter.selectedPosition = position
                // A full refresh redraws both the old and the new highlighted tile.
                mAdapter.notifyDataSetChanged()
                if (selectedIndex == 0) {
                    if (mAdsFragment.isAdValid("reward_item_list")) {
                        mBinding.dialogRewardCommit.run {
                            text = requireContext().getString(R.string.send_gift_watch_ad)
                            background = requireContext().getDrawable(R.drawable.dia_send_gift_commit_bg)
                            isEnabled = true
                        }
                    } else {
                        // Only an explicit count of 0 shows the no-count text; a null config falls
                        // through to the watch-ad text, still greyed out.
                        if (mAdsFragment.getAdConfigByPage("reward_item_list")?.count == 0) {
                            mBinding.dialogRewardCommit.run { text = requireContext().getString(R.string.send_gift_no_count) }
                        } else {
                            mBinding.dialogRewardCommit.run { text = requireContext().getString(R.string.send_gift_watch_ad) }
                        }
                        mBinding.dialogRewardCommit.run {
                            background = requireContext().getDrawable(R.drawable.dia_send_gift_commit_bg_gray)
                            isEnabled = false
                        }
                    }
                } else {
                    if (userCoins >= rewardItems[selectedIndex].coins) {
                        mBinding.dialogRewardCommit.run { text = requireContext().getString(R.string.gift_dialog_send) }
                    } else {
                        mBinding.dialogRewardCommit.run { text = requireContext().getString(R.string.get_coins_dia) }
                    }
                }
            }
        }

        // Runs the same send logic as a second tap on the selected tile, kept in step with the
        // branch above.
        a.b_2.d(mBinding.dialogRewardCommit).subscribe {
            if (selectedIndex == 0) {
                if (mAdsFragment.isAdValid("reward_item_list")) {
                    mAdsFragment.showAds("reward_item_list")
                }
                mBinding.dialogRewardCommit.run {
                    isEnabled = false
                    setBackgroundResource(R.drawable.dia_send_gift_commit_bg_gray)
                }
            } else {//充值中
                if (userCoins >= rewardItems[selectedIndex].coins) {
                    mViewModel.reward(
                        rewardItems[selectedIndex].id
                    )
                    mBinding.dialogRewardCommit.isEnabled = false
                } else {
                    startActivity(
                        PayActivity.createIntent(
                            requireContext(),
                            origin = "top_funs"
                        )
                    )
                }
            }
        }.let {
            disposables.add(it)
        }
        // The close button and the full-screen root both just dismiss.
        a.b_2.d(mBinding.dialogRewardClose).subscribe { dismiss() }.let {
            disposables.add(it)
        }
        a.b_2.d(mBinding.rewardDialogRoot).subscribe { dismiss() }.let {
            disposables.add(it)
        }
        // Swallows clicks so they do not reach the dismissing background
        a.b_2.d(mBinding.rewardView).subscribe { }.let {
            disposables.add(it)
        }
        mViewModel.run {
            // Results are observed on the scheduler from of.c_2.a() before any view is touched.
            rewardResultSubject.hide()
                .observeOn(of.c_2.a())
                .doOnNext {
                    // The ad item's button is left as it is; only the paid button is re-enabled
                    // after a result.
                    if (selectedIndex != 0) {
                        mBinding.dialogRewardCommit.isEnabled = true
                    }
                    when (val status = it.status) {
                        is EmptyState -> {
                            // An EmptyState counts as success: the listener gets the image of the
                            // item selected at that moment, then the dialog closes.
                            rewardListener?.onRewardSelected(rewardItems[selectedIndex].image)
                            dismiss()
                        }
                        is ErrorState -> {
                            // The toast text is built from the error's message and code; the
                            // dialog stays open so the user can retry.
                            ToastUtil.showToast(
                                requireContext(),
                                android.support.v4.media.session.a_2.i(
                                    requireContext(),
                                    status.message,
                                    status.code
                                )
                            )
                        }
                    }
                }
                .subscribe()
                .let {
                    disposables.add(it)
                }

            userInfoSubject.hide()
                .observeOn(of.c_2.a())
                .doOnNext { userInfo ->
                    userCoins = userInfo.paidCoins + userInfo.freeCoins
                    // Repeats the button-state rules of the tile tap, so a change in the coin
                    // balance updates the label for the current selection.
                    if (selectedIndex == 0) {
                        if (mAdsFragment.isAdValid("reward_item_list")) {
                            mBinding.dialogRewardCommit.run {
                                text = requireContext().getString(R.string.send_gift_watch_ad)
                                setBackgroundResource(R.drawable.dia_send_gift_commit_bg)
                                isEnabled = true
                            }
                        } else {
                            if (mAdsFragment.getAdConfigByPage("reward_item_list")?.count == 0) {
                                mBinding.dialogRewardCommit.run { text = requireContext().getString(R.string.send_gift_no_count) }
                            } else {
                                mBinding.dialogRewardCommit.run { text = requireContext().getString(R.string.send_gift_watch_ad) }
                            }
                            mBinding.dialogRewardCommit.run {
                                setBackgroundResource(R.drawable.dia_send_gift_commit_bg_gray)
                                isEnabled = false
                            }
                        }
                    } else {
                        if (userCoins >= rewardItems[selectedIndex].coins) {
                            mBinding.dialogRewardCommit.run { text = requireContext().getString(R.string.gift_dialog_send) }
                        } else {
                            mBinding.dialogRewardCommit.run { text = requireContext().getString(R.string.get_coins_dia) }
                        }
                    }
                }
                .subscribe()
                .let {
                    disposables.add(it)
                }
        }
        // Registered before the fragment is added, so early ad callbacks can already reach this
        // dialog.
        mAdsFragment.setOnAdInteractionChangedListener(this)
        // A first launch adds the ad fragment; when one already exists under the tag, the ad is
        // only reloaded instead of adding a duplicate.
        if (childFragmentManager.findFragmentByTag("AdsDelegateFragment") == null) {
            childFragmentManager.commit {
                add(
                    mAdsFragment,
                    "AdsDelegateFragment"
                )
            }
        } else {
            mAdsFragment.reloadAd("reward_item_list")
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * Forwards the ad layer's reward number to the same reward call that the paid path uses with
     * an item id.
     */
    override fun showUserEarnedRewards(rewards: Int) {
        mViewModel.reward(rewards)
    }

    /**
     * Either branch may change the button, and a valid ad also moves the selection to the free
     * item; the Pair argument itself is not read.
     */
    override fun onAdConfigReady(adsConfigs: Pair<String, AdConfig>) {
        if (mAdsFragment.isAdValid("reward_item_list")) {
            mBinding.dialogRewardCommit.run {
                text = requireContext().getString(R.string.send_gift_watch_ad)
                setBackgroundResource(R.drawable.dia_send_gift_commit_bg)
                isEnabled = true
            }
            selectedIndex = 0
            mAdapter.selectedPosition = 0
            mAdapter.notifyDataSetChanged()
        } else {
            if (mAdsFragment.getAdConfigByPage("reward_item_list")?.count == 0) {
                mBinding.dialogRewardCommit.run { text = requireContext().getString(R.string.send_gift_no_count) }
            } else {
                mBinding.dialogRewardCommit.run { text = requireContext().getString(R.string.send_gift_watch_ad) }
            }
            mBinding.dialogRewardCommit.run {
                setBackgroundResource(R.drawable.dia_send_gift_commit_bg_gray)
                isEnabled = false
            }
        }
    }

    override fun dismiss() {
        // Disposing after the dismiss marks the composite as disposed, so any subscription added
        // to it later is disposed at once.
        super.dismiss()
        disposables.dispose()
    }

    override fun onDestroyView() {
        // Clearing rather than disposing keeps the composite usable for a recreated view.
        disposables.clear()
        super.onDestroyView()
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Passes visibility changes to the analytics helper.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume are both reported so the helper can pair them.
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reports the legacy visibility hint in addition to the lifecycle callbacks.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
