package com.dalnetec.chk.app.ui.welfare

import com.evbetor.app.util.ToastUtil as ToastUtils
import util.ViewObservables

import image.ImageLoader

import image.ImageTransitions as CrossFadeTransition

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ads.AdsDelegateFragment
import com.dalnetec.chk.app.ads.AdsObserver
import com.dalnetec.chk.app.BaseFragment
import com.dalnetec.chk.app.ui.ActOperationClickListener
import com.dalnetec.chk.app.ui.MainActivity
import com.dalnetec.chk.app.ui.accountcenter.WelfareBookClickListener
import com.dalnetec.chk.app.ui.authorization.LoginActivity
import com.dalnetec.chk.app.ui.reader.endpage.RecommendBookAdapter
import com.dalnetec.chk.app.ui.widget.ActOperationBannerView
import com.google.android.gms.internal.auth.v_2
import com.evbetor.app.view.SignSuccessDialog
import com.evbetor.app.widget.NewStatusLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.elritix.domain.model.ActOperation
import com.elritix.domain.model.DialogRecommend

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.h_2
import io.reactivex.internal.operators.single.i_2

import entity.AdsState
import pe.BenefitTask
import entity.Benefits
import model.Book
import entity.RecommendBooks
import model.SignInfo

import com.evbetor.app.injection.StoreProvider as RepositoryProvider

import resource.Resource
import resource.ResourceStatus

import schedulers.MainThreadScheduler

import status.StatusLayoutHelper

import elritix.io.component.widget.GridFlowLayout

/**
 * This is compared with the adapter's header count to tell whether the header has been added.
 */
const val initialValue = 0
class WelfareFragment : BaseFragment(), MainActivity.ScrollToTopListener, AdsObserver {

    @BindView(R.id.toolbar)
    lateinit var mViewToolbar: Toolbar

    @BindView(R.id.benefits_list_view)
    lateinit var mViewList: RecyclerView

    @BindView(R.id.benefits_list_status)
    lateinit var mViewStatus: NewStatusLayout

    @BindView(R.id.benefits_list_refresh)
    lateinit var mViewRefresh: SwipeRefreshLayout

    @BindView(R.id.welfare_recommend_books)
    lateinit var mRecommendBookList: GridFlowLayout

    @BindView(R.id.welfare_recommend_book_container)
    lateinit var mRecommendBookContainer: View

    private var compositeDisposable: CompositeDisposable? = null
    private var viewModel: WelfareViewModel? = null

    private var benefitAdapter: MultiWelfareBenefitAdapter? = null // for benefit list
    private var recommendBookAdapter: RecommendBookAdapter? = null

    private var rootView: View? = null

    private var signRuleDialog: WelfareSignRuleDialog? = null

    private var statusHelper: StatusLayoutHelper? = null

    private var signInfo: SignInfo? = null

    private var adsItemView: View? = null
    private var adsTitle: TextView? = null
    private var adsDesc: TextView? = null
    private var adsToWatch: TextView? = null

    private var adsDelegateFragment: AdsDelegateFragment? = null

    private var welfareCountDownTimer: CountDownTimer? = null

    private var welfareTaskCountDownTimer: CountDownTimer? = null

    override val rewardType: String
        get() = "lottery"

    override fun onAdsReload(adsKey: String) {
        adsDelegateFragment!!.reloadAds("welfare")
    }

    override fun onAdsHidden(adsKey: String) {
        adsItemView?.visibility = View.GONE
    }

    override fun onAdsReward(pair: Pair<String, AdsState>) {
        handleAdsState(pair.first,pair.second)
    }

    /**
     * Set when a signed-out user is sent to login from the sign button. The next onResume reloads
     * once and clears it.
     */
    private var needRefresh: Boolean? = false
    private val signAdapter = WelfareSignAdapter()

    override fun onAdsData(data: LinkedHashMap<*, *>) {

    }
    private var showReceived: Boolean? = false

    override fun onAdsState(adsState: Pair<String, AdsState>) {
        handleAdsState(adsState.first,adsState.second)
    }
    private var welfareTaskShown = false

    /**
     * Only the "welfare" and "welfare_task" keys are handled, matching the pages passed to the
     * delegate. State 1 shows the slot, 4 reloads it, 2 starts a countdown from remainingTime, and
     * every state other than 1 hides it.
     */
    fun handleAdsState(key: String,it: AdsState) {
        if (key == "welfare") {
            if (it.state == 1) {
                adsItemView?.visibility = View.VISIBLE
                adsTitle?.text = it.title
                adsDesc?.text = getString(R.string.ads_reward_format, it.reward)
            } else {
                if (it.state == 4) {
                    adsDelegateFragment!!.reloadAds("welfare")
                }
                if (it.state == 2) {
                    val endTime = it.remainingTime
                    // The running timer is cancelled before it is replaced, so only one countdown
                    // per key ever runs.
                    welfareCountDownTimer?.cancel()
                    welfareCountDownTimer = WelfareAdsCountDownTimer(this, endTime)
                    welfareCountDownTimer?.start()
                }
                adsItemView?.visibility = View.GONE
            }
        } else if (key == "welfare_task") {
            if (it.state == 1) {
                welfareTaskShown = true
            } else {
                if (it.state == 4) {
                    adsDelegateFragment!!.reloadAds("welfare_task")
                }
                if (it.state == 2) {
                    val endTime = it.remainingTime
                    welfareTaskCountDownTimer?.cancel()
                    welfareTaskCountDownTimer = WelfareTaskAdsCountDownTimer(this, endTime)
                    welfareTaskCountDownTimer?.start()
                }
                welfareTaskShown = false
            }
        }
    }

    fun bindSignInfo(info: SignInfo) {
        signInfo = info
        // This relies on the header added in onCreateView. The sign group stays hidden there until
        // the first sign info arrives.
        benefitAdapter!!.headerLayout.run {
            findViewById<View>(R.id.item_benefits_sign_group).visibility = View.VISIBLE
            val iv = findViewById<AppCompatImageView>(R.id.item_benefits_sign_bg)
            // An empty backgroundImage falls back to the bundled drawable.
            if (info.backgroundImage.isNotEmpty()) {
                ImageLoader.with(requireContext()).load(info.backgroundImage).transition(CrossFadeTransition.create()).into(iv)
            } else {
                ImageLoader.with(requireContext())
                    .asDrawable()
                    .load(R.drawable.bg_welfare_sign_active).transition(CrossFadeTransition.create()).into(iv)
            }

            val v = findViewById<TextView>(R.id.item_benefits_coin_count_today)
            var lack = true
            // The index of the first "unsign" day is the count of days before it. For example,
            // statuses [signed, signed, unsign, …] give index 2. The loop stops at the first
            // match.
            for ((index, it) in info.days.withIndex()) {
                if (it.status == "unsign") {
                    v.text = String.format(getString(R.string.welfare_sign_continuous_day_hint), index)
                    lack = false
                    break
                }
            }
            // every day is signed: highlight the day count
            if (lack) {
                val text = String.format(
                    getString(R.string.welfare_sign_continuous_day_hint),
                    info.days.size
                )
                SpannableStringBuilder(text).apply {
                    // Both spans cover only the one character at offset 3 of the formatted hint.
                    // This lines up with the count only when the format puts a one-digit number
                    // there.
                    setSpan(
                        ForegroundColorSpan(
                            Color.parseColor("#FF4800")
                        ),
                        3,
                        4,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    setSpan(
                        RelativeSizeSpan(1.3f),
                        3,
                        4,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }.also {
                    v.text = it
                }
            }
        }
        // signAdapter also backs the seven-column grid in the header.
        signAdapter.setNewData(info.days)
    }

    class ActOperationItem(val operation: ActOperation) : ActOperationBannerView.BannerData<ActOperation> {
        override fun getItem(): ActOperation {
            return operation
        }

        override fun getImageUrl(): String {
            return operation.image
        }
    }
    override fun scrollToTop() {
        mViewList.smoothScrollToPosition(0)
    }

    override fun showRewardToast(num: Int) {
        ToastUtils.show(
            requireContext(),
            String.format(getString(R.string.ads_reward_toast_format), num)
        )
    }

    override fun onAttach(@NonNull context: Context) {
        super.onAttach(context)
        compositeDisposable = CompositeDisposable()
        // Built once per attach, so the menu can show it without creating a new dialog on every
        // tap.
        signRuleDialog = WelfareSignRuleDialog(requireContext())
        viewModel = WelfareViewModel(
            RepositoryProvider.provideBenefitsRepository(),
            RepositoryProvider.provideRewardRepository(),
            RepositoryProvider.provideUserRepository()
        )
        viewModel!!.load()

        val pages = arrayListOf<String>().apply {
            add("welfare")
            add("welfare_task")
        }

        val fm = childFragmentManager
        val existFragment = fm.findFragmentByTag("AdsDelegateFragment")
        // A new delegate is created only when the lookup with this tag finds nothing. The tag
        // given to add below must match that string.
        if (existFragment == null) {
            adsDelegateFragment = AdsDelegateFragment().apply {
                // The pages list uses the same keys handleAdsState checks.
                arguments = bundleOf("pages" to pages, "vip_state" to false)
            }
            // The observer is set before the fragment is added, so its ads callbacks reach this
            // fragment.
            adsDelegateFragment!!.observer = this@WelfareFragment
            fm.beginTransaction().add(adsDelegateFragment!!, "AdsDelegateFragment").h()
        } else {
            adsDelegateFragment!!.refreshAds("welfare")
        }
    }

    override fun onCreateView(
        @NonNull inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated, bound and subscribed only on the first call. Later calls return
        // the same rootView, which onDestroyView has already detached from its old parent so it
        // can be attached again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.welfare_frag, container, false)

            ButterKnife.bind(this, rootView)

            statusHelper = StatusLayoutHelper(mViewStatus)
            // init view
            mViewToolbar.title = getString(R.string.benefits_toolbar_title)
            mViewToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
            mViewToolbar.setNavigationOnClickListener { _ -> requireActivity().onBackPressed() }
            mViewToolbar.inflateMenu(R.menu.welfare_list_title_menu)
            // The listener ignores which item was tapped, so any menu item opens the sign rule
            // dialog.
            mViewToolbar.setOnMenuItemClickListener {
                signRuleDialog?.show()
                true
            }

            // The benefit list starts empty and is filled by handleBenefitsState.
            benefitAdapter = MultiWelfareBenefitAdapter().also { adapter ->
                adapter.setHasStableIds(true)
                adapter.setNewData(arrayListOf<MultiItemEntity>())
            }
            mViewList.apply {
                isNestedScrollingEnabled = false
                adapter = benefitAdapter
                layoutManager = LinearLayoutManager(requireContext())
            }
            recommendBookAdapter = RecommendBookAdapter(requireContext())

            mRecommendBookContainer.setVisibility(View.GONE)

            mViewList.addOnScrollListener(WelfareScrollListener(this))
            mViewList.addOnScrollListener(WelfareTaskScrollListener(this))

            mRecommendBookList.setItemClickListener(WelfareBookClickListener(this))

            // Compared against headerLayoutCount, so the header is added only when the adapter has
            // none. This keeps a second header from stacking.
            if (benefitAdapter!!.headerLayoutCount == initialValue) {
                val headerView: View = LayoutInflater.from(requireContext())
                    .inflate(R.layout.item_welfare_header, (mViewList.parent as ViewGroup), false)

                headerView.apply {
                    findViewById<View>(R.id.item_benefits_sign_group).visibility = View.GONE
                    findViewById<View>(R.id.welfare_sign_in).setOnClickListener { view ->
                        onSignClick(this@WelfareFragment, view)
                    }
                    (findViewById<ActOperationBannerView>(R.id.welfare_act_operation_banner))
                        .setOnItemClickListener(ActOperationClickListener(this@WelfareFragment))
                    findViewById<RecyclerView>(R.id.welfare_sign_in_list).apply {
                        isNestedScrollingEnabled = false
                        // Seven columns per row of sign days.
                        layoutManager = GridLayoutManager(requireContext(), 7)
                        adapter = signAdapter
                    }
                    benefitAdapter!!.addHeaderView(this)
                    adsItemView = findViewById(R.id.ads_item)
                    adsTitle = findViewById(R.id.ads_title)
                    adsDesc = findViewById(R.id.ads_desc)
                    adsToWatch = findViewById(R.id.ads_to_watch)
                }
            }
            adsToWatch?.setOnClickListener { adsDelegateFragment!!.toWatch(0) }

            compositeDisposable!!.b(
                ViewObservables.refreshes(mViewRefresh).f {
                    viewModel!!.load()
                }
            )
            val signInfoSubject = viewModel!!.signInfo
            compositeDisposable!!.b(
                androidx.privacysandbox.ads.adservices.java.internal.a_2.c(signInfoSubject, signInfoSubject)
                    .c(MainThreadScheduler.get())
                    .f { bindSignInfo(it) }
            )
            val beneState = viewModel!!.beneState
            val beneStateOnMain = androidx.privacysandbox.ads.adservices.java.internal.a_2.c(beneState, beneState)
                .c(MainThreadScheduler.get())
            compositeDisposable!!.b(
                io.reactivex.internal.operators.observable.d_2(
                    beneStateOnMain,
                    { handleBenefitsState(this@WelfareFragment, it) },
                    Functions.emptyConsumer<Any?>(),
                    Functions.EMPTY_ACTION
                ).e()
            )
            val actOperations = viewModel!!.actOperations
            compositeDisposable!!.b(
                androidx.privacysandbox.ads.adservices.java.internal.a_2.c(actOperations, actOperations)
                    .c(MainThreadScheduler.get())
                    .f { r ->
                        if (r.status is ResourceStatus.Success) {
                            val operations = r.data!!.operations
                            // An empty operation list leaves the banner's current data unchanged.
                            if (operations.isNotEmpty()) {
                                benefitAdapter!!.headerLayout
                                    .findViewById<ActOperationBannerView>(R.id.welfare_act_operation_banner)
                                    .setData(mutableListOf<ActOperationBannerView.BannerData<ActOperation>>().apply {
                                        for (it in operations)
                                            add(ActOperationItem(it))
                                    })
                            }
                        }
                    }
            )
            val recommendBooks = viewModel!!.recommendBooks
            compositeDisposable!!.b(
                androidx.privacysandbox.ads.adservices.java.internal.a_2.c(recommendBooks, recommendBooks)
                    .c(MainThreadScheduler.get())
                    .f { renderRecommendBooks(this@WelfareFragment, it) }
            )
            val signResult = viewModel!!.signResult
            compositeDisposable!!.b(
                androidx.privacysandbox.ads.adservices.java.internal.a_2.c(signResult, signResult)
                    .c(MainThreadScheduler.get())
                    .f { handleSignResult(this@WelfareFragment, it) }
            )
            val nativeNotice = viewModel!!.nativeNotice
            compositeDisposable!!.b(
                androidx.privacysandbox.ads.adservices.java.internal.a_2.c(nativeNotice, nativeNotice)
                    .c(MainThreadScheduler.get())
                    .f { benefitAdapter!!.updateNoticeCount(it.count) }
            )
            val hasResourceNew = viewModel!!.hasResourceNew
            compositeDisposable!!.b(
                androidx.privacysandbox.ads.adservices.java.internal.a_2.c(hasResourceNew, hasResourceNew)
                    .c(MainThreadScheduler.get())
                    .f { value ->
                        val item = requireNotNull(
                            mViewToolbar.menu.findItem(R.id.cs_item)
                        )

                        // The same headset icon is tinted red when there is something new.
                        // Otherwise the black variant is used.
                        if (value.hasNew) {
                            val icon = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_headset_24px
                            )!!
                            DrawableCompat.setTintList(
                                icon,
                                ColorStateList.valueOf(Color.RED)
                            )
                            item.icon = icon
                        } else {
                            item.icon = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_headset_24px_black
                            )!!
                        }
                    }
            )

        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Android refuses to add a view that still has a parent, so the retained rootView is
        // removed here. The !! holds because onCreateView sets rootView before any onDestroyView.
        val parent = rootView!!.parent
        if (parent != null) {
            (parent as ViewGroup).removeView(rootView)
        }
        compositeDisposable!!.e()
    }

    /**
     * The timers hold this fragment, and the view model was built in onAttach, so both are
     * released here rather than in onDestroyView.
     */
    override fun onDetach() {
        super.onDetach()
        welfareCountDownTimer?.cancel()
        welfareTaskCountDownTimer?.cancel()
        viewModel?.release()
    }

    override fun onResume() {
        super.onResume()

        if (needRefresh == true) {
            viewModel?.load()
            needRefresh = false
        }
    }

    companion object {
        private fun renderRecommendBooks(fragment: WelfareFragment, data: RecommendBooks) {
            // The container is shown even when books is empty.
            fragment.mRecommendBookContainer.visibility = View.VISIBLE
            val bookList: List<Book> = data.books
            // Old book views are cleared first, so each emission replaces the list instead of
            // adding to it.
            fragment.mRecommendBookList.removeAllViews()
            for (book in bookList) {
                val bookAdapter = fragment.recommendBookAdapter!!
                val container = LayoutInflater.from(bookAdapter.context)
                    .inflate(R.layout.store_item_book_1, fragment.mRecommendBookList, false)
                fragment.mRecommendBookList.addView(container)
                container.findViewById<TextView>(R.id.store_item_book_name).text = book.name
                val cover = container.findViewById<ImageView>(R.id.store_item_book_cover)
                ImageLoader.with(bookAdapter.context)
                    .load(book.cover?.url)
                    .transition(CrossFadeTransition.create())
                    .into(cover)
            }
        }
        private fun handleBenefitsState(
            fragment: WelfareFragment,
            result: Resource<Benefits>
        ) {
            val status = result.status
            if (status is ResourceStatus.Success) { // success
                val r = result.data!!
                fragment.bindSignInfo(r.signInfo)
                val commTask = r.tasks.commonTasks
                // With no common tasks the task list is not replaced. Email tasks are then not
                // shown either.
                if (commTask == null || commTask.isEmpty()) {
                    fragment.benefitAdapter!!.loadMoreEnd()
                } else {
                    fragment.statusHelper?.showContent()
                    val emailTask = r.tasks.emailTasks
                    val taskList = arrayListOf<MultiItemEntity>()

                    // The email section header is added only when at least one email task passes
                    // the filter.
                    if (emailTask.isNotEmpty() && emailTask.size != 0) {
                        val dataList = arrayListOf<BenefitTask>()
                        emailTask.forEach {

                            // Unless showReceived is true, email tasks with status
                            // "already_received" are left out of dataList. dataList only decides
                            // whether the email section is added.
                            if (fragment.showReceived == true) {
                                dataList.add(it)
                            } else {
                                if (it.status != "already_received") {
                                    dataList.add(it)
                                }
                            }
                        }
                        if (dataList.isNotEmpty() || dataList.size != 0) {
                            taskList.add(
                                MultiWelfareBenefitAdapter.SectionItem(
                                    fragment.getString(R.string.benefits_mission_day_email_task)
                                )
                            )
                            emailTask.forEach {
                                taskList.add(
                                    MultiWelfareBenefitAdapter.EmailTaskItem(
                                        it
                                    )
                                )
                            }
                        }
                    }
                    if (commTask.isNotEmpty() && commTask.size != 0) {
                        taskList.add(MultiWelfareBenefitAdapter.SectionItem(fragment.getString(R.string.benefits_mission_day_comm_task)))
                        commTask.forEach { taskList.add(MultiWelfareBenefitAdapter.CommonTaskItem(it)) }
                    }
                    fragment.benefitAdapter!!.setNewData(taskList)
                    fragment.benefitAdapter!!.loadMoreComplete()
                }
                // Success also stops the refresh indicator and shows content, whether or not tasks
                // were found.
                fragment.mViewRefresh.isRefreshing = false
                fragment.statusHelper?.showContent()
            } else if (status is ResourceStatus.Error) {
                val context = fragment.requireContext()
                val code = status.code
                val text = v_2.h(
                    context,
                    status.message,
                    code
                )
                ToastUtils.show(fragment.requireContext(), text)
                fragment.statusHelper?.showError()
            }
            // This runs for every status, so the refresh indicator also stops for statuses other
            // than success and error.
            fragment.mViewRefresh.isRefreshing = false
        }
        private fun onSignClick(fragment: WelfareFragment, view: View?) {
            // A user id above 0 takes the signing path. Otherwise login opens, and needRefresh
            // makes onResume reload after the user returns.
            if (RepositoryProvider.currentUserId() > 0) {
                val viewModel = fragment.viewModel!!
                // sign in and publish the result to the sign result subject
                val signed = h_2(viewModel.userRepository.sign(null)) { Resource(ResourceStatus.Success, it) }
                // A failure becomes an Error resource with code -1 and the exception message, or
                // "" when that is null. The subscriber therefore receives a Resource either way.
                val signResult = i_2(
                    signed,
                    { error -> Resource<DialogRecommend>(ResourceStatus.Error(-1, error.message ?: ""), null) },
                    null
                )
                val observer = ConsumerSingleObserver<Resource<DialogRecommend>>(
                    { viewModel.signResult.onNext(it) },
                    { }
                )
                signResult.b(observer)
                // This observer is kept by the view model, not by compositeDisposable.
                viewModel.addDisposable(observer)
            } else {
                fragment.needRefresh=true
                LoginActivity.start(fragment.requireContext())
            }
            // Click tracking runs on both the sign path and the login path.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        private fun handleSignResult(
            fragment: WelfareFragment,
            result: Resource<DialogRecommend>
        ) {
            val status = result.status
            if (status is ResourceStatus.Success) { // success
                // The success dialog needs sign info. Before any has arrived, only a toast is
                // shown.
                if (fragment.signInfo != null) {
                    val signSuccessDialog = SignSuccessDialog(fragment.requireContext())
                    signSuccessDialog.showSignSuccess(
                        result.data!!,
                        fragment.signInfo!!
                    )
                    signSuccessDialog.show()
                } else {
                    ToastUtils.show(
                        fragment.requireContext(),
                        fragment.getString(R.string.lottery_success)
                    )
                }
                // reload the sign list after a successful sign
                val viewModel = fragment.viewModel!!
                // The refreshed sign list is pushed into viewModel.signInfo, and the subscription
                // in onCreateView passes it to bindSignInfo.
                val signList = viewModel.benefitsRepository.fetchSignList()
                val observer = ConsumerSingleObserver<SignInfo>(
                    { viewModel.signInfo.onNext(it) },
                    { }
                )
                signList.b(observer)
                viewModel.addDisposable(observer)
            } else if (status is ResourceStatus.Error) {
                val context = fragment.requireContext()
                val code = status.code
                val text = v_2.h(
                    context,
                    status.message,
                    code
                )
                ToastUtils.show(fragment.requireContext(), text)
            }
        }
    }
}
