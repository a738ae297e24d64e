/*
 * Shows a swipe-to-refresh list of coupons whose data comes from CouponViewModel. The view model
 * publishes list results on validSubject, which setupList turns into loading, empty, content or
 * error views. It publishes popup data on loseSubject, which setupCouponPopup shows in a
 * CouponDialog. The "type" argument picks the mode: 1 gets a toolbar menu, any other value changes
 * the titles, and 2 also turns on paged load-more. Click, refresh, menu and load-more events go
 * through CouponClickListener, CouponListListener and CouponItemClickListener, which call back
 * into viewModel, adapter and stateHelper.
 */
package com.dalnetec.chk.app.ui.coupon

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.accountcenter.record.subscribe.ItemSpacingDecoration
import com.evbetor.app.injection.StoreProvider
import com.evbetor.app.util.ToastUtil
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.binding.CouponListBinding
import resource.Resource as ComponentResource
import resource.EmptyState
import resource.ErrorState
import resource.LoadingState
import resource.SuccessState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import model.CouponPopupInfo
import app.ui.status.StatusViewHelper

class CouponListFragment : androidx.fragment.app.Fragment() {

    @JvmField
    internal var binding: CouponListBinding? = null
    /**
     * Built on first access with whatever couponType holds at that moment, so viewModel must not
     * be read before onAttach has copied the argument; later changes to couponType never reach it.
     */
    private val viewModelLazy by lazy { CouponViewModel(StoreProvider.createSettingsRepository(), couponType) }

    /**
     * Stays 1 when there are no arguments or no "type" entry.
     */
    private var couponType: Int = 1

    val adapter = CouponListAdapter()

    val disposables = CompositeDisposable()
    lateinit var stateHelper: StatusViewHelper
    /**
     * These getters unwrap binding with !!, so they work only between onCreateView and
     * onDestroyView and throw NullPointerException at other times.
     */
    val recyclerView: RecyclerView
        get() = binding!!.couponListView

    val viewModel
        get() = viewModelLazy

    val refreshLayout: ScrollChildSwipeRefreshLayout
        get() = binding!!.couponListRefresh

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            couponType = it.getInt(TYPE_KEY, couponType)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CouponListBinding.bind(inflater.inflate(R.layout.coupon_list_frag, container, false))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view. Clearing the disposables stops the list and popup
        // subscriptions from touching views that are gone, and clear, unlike dispose, leaves the
        // container usable for the next onViewCreated.
        binding = null
        viewModel.dispose()
        disposables.clear()
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadCoupons()

        // ON_ERROR_MISSING means an onError from either subject is not handled here and surfaces
        // as an unhandled RxJava error, so failures have to arrive as ErrorState resources.
        disposables.add(
            viewModel.validSubject.hide().observeOn(of.c_2.a())
                .subscribe(::setupList, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )
        disposables.add(
            viewModel.loseSubject.hide().observeOn(of.c_2.a())
                .subscribe(::setupCouponPopup, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )
        binding!!.toolbar.apply {
            title = getString(R.string.coupon_title)
            setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
            setNavigationOnClickListener(CouponClickListener(this@CouponListFragment, 0))
            // Only mode 1 gets the menu whose item opens LoseCouponActivity; other modes only
            // change the title.
            if (couponType == 1) {
                inflateMenu(R.menu.coupon_list_title_menu)
                setOnMenuItemClickListener(CouponListListener(this@CouponListFragment))
            } else {
                title = getString(R.string.coupon_lose_title)
            }
        }
        adapter.setNewData(mutableListOf<CouponViewModel.Record>())
        refreshLayout.setScollUpChild(recyclerView)
        refreshLayout.setOnRefreshListener(CouponListListener(this))
        (recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        recyclerView.setAdapter(adapter)
        adapter.setNewData(mutableListOf())
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        recyclerView.addItemDecoration(ItemSpacingDecoration(5))
        recyclerView.addOnItemTouchListener(CouponItemClickListener(this))
        // Paging exists only in mode 2, and each load-more request passes the number of rows
        // already shown.
        if (couponType == 2) {
            adapter.setEnableLoadMore(true)
            adapter.setOnLoadMoreListener(CouponListListener(this), recyclerView)
        }
        stateHelper = StatusViewHelper(binding!!.couponListStatus)
        stateHelper.setEmptyState(R.drawable.img_order_empty,
            getString(if (couponType == 1) R.string.coupon_list_empty else R.string.coupon_list_lose_empty))
        // A click on the error view goes through CouponClickListener code 1, which shows loading
        // and calls loadCoupons again.
        stateHelper.showErrorWith(getString(R.string.state_error), CouponClickListener(this, 1))
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * Maps each list resource to a view state; every branch except LoadingState also stops the
     * refresh spinner.
     */
    private fun setupList(resource: ComponentResource<List<CouponViewModel.Record>>) {
        when (val state = resource.state) {
            LoadingState -> {
                stateHelper.showLoading()
            }
            EmptyState -> {
                refreshLayout.setRefreshing(false)
                // In mode 1 an empty result always shows the empty view. In paged mode it also
                // ends paging: with 20 rows already shown, an empty page keeps the list visible
                // and stops load-more, while with 0 rows the empty view appears.
                if (couponType == 1) {
                    stateHelper.showEmpty()
                } else {
                    if (adapter.data.size == 0) {
                        stateHelper.showEmpty()
                    } else {
                        stateHelper.showContent()
                    }
                    adapter.loadMoreEnd()
                }
            }
            SuccessState -> {
                // Pages loaded by "load more" are appended, a refresh replaces the list
                if (adapter.isLoading) {
                    adapter.addData(resource.data ?: emptyList())
                } else {
                    // The replace path passes resource.data as it is, which may be null, while the
                    // append path substitutes an empty list.
                    adapter.setNewData(resource.data)
                }
                refreshLayout.setRefreshing(false)
                adapter.loadMoreComplete()
                stateHelper.showContent()
            }
            is ErrorState -> {
                // Marks any pending page as failed, then replaces the whole list with the error
                // view, even when rows were already loaded; the message is built from the state's
                // desc and code.
                adapter.loadMoreFail()
                refreshLayout.setRefreshing(false)

                stateHelper.setErrorDesc(
                    android.support.v4.media.session.a_2.i(requireContext(), state.desc, state.code)
                )
                stateHelper.showError()
            }
        }
    }

    /**
     * Reloads the list, then shows a CouponDialog filled from the popup info; a blank title or
     * description is hidden rather than shown empty.
     */
    private fun setupCouponPopup(promo: CouponPopupInfo) {
        viewModel.loadCoupons()
        val dialog = CouponDialog(requireContext())
        dialog.show()
        val binding = dialog.binding
        binding.title.visibility = if (promo.title.isEmpty()) View.GONE else View.VISIBLE
        binding.desc.visibility = if (promo.desc.isEmpty()) View.GONE else View.VISIBLE
        binding.title.text = promo.title
        binding.desc.text = promo.desc
        // expiryTime is multiplied by 1000L to turn seconds into milliseconds for formatDate, so
        // 90 becomes 90000, and the Long factor keeps large second counts from overflowing Int.
        binding.time.text = dialog.context.getString(R.string.coupon_time_format).format(ToastUtil.formatDate(promo.expiryTime * 1000L, "yyyy-MM-dd"))
        // An empty button text falls back to the close label.
        binding.action.text = promo.buttonText.ifEmpty { dialog.context.getString(R.string.coupon_popup_dialog_close) }

        binding.close.visibility = if (promo.actionLink.isEmpty()) View.GONE else View.VISIBLE
        binding.action.setOnClickListener(CouponClickListener2(dialog, 0, promo))
    }

    /**
     * These lifecycle overrides only forward pause, resume and visibility changes to Sensors Data
     * fragment tracking.
     */
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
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
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    companion object {
        /**
         * LoseCouponActivity writes the literal "type" key, so renaming this constant breaks that
         * link.
         */
        private const val TYPE_KEY = "type"
    }
}
