/*
 * Shows a paged premium list together with the user's premium balances, driven by three view model
 * subjects that are subscribed in onViewCreated and disposed in onDestroyView. The current list
 * and the old list both feed applyResult, which moves the status view between loading, empty,
 * content and error and updates the adapter's load-more state. Paging depends on the shared offset
 * field. While it is -1, PremiumListListener pages the current list by adapter size; otherwise it
 * pages the old list from offset. When the current list comes back empty, a footer and a layout
 * let the user switch to the old list, and user info is requested again on every resume.
 */
package com.dalnetec.chk.app.ui.payment.premium

import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.EmptyLayoutBinding
import app.binding.PremiumListBinding
import app.ui.status.StatusViewHelper
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.accountcenter.record.subscribe.ItemSpacingDecoration
import com.jakewharton.rxbinding3.view.clicks
import com.evbetor.app.injection.StoreProvider
import com.evbetor.app.util.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import resource.EmptyState
import resource.ErrorState
import resource.LoadingState
import resource.Resource
import resource.SuccessState
import model.PremiumItem

class PremiumListFragment : Fragment() {

  /**
   * Public because PremiumListListener reads its rows and clicked items through the fragment.
   */
  val adapter = PremiumListAdapter()

  lateinit var binding: PremiumListBinding

  /**
   * Built on first access; the listeners and PremiumListClickListener reach it through the
   * fragment.
   */
  val viewModel by lazy { PremiumViewModel(StoreProvider.createRankingRepository(), StoreProvider.createCoreRepository()) }
  /**
   * Holds only this fragment's own subscriptions; the view model's work is cleared separately
   * through clearDisposables.
   */
  private val disposables = CompositeDisposable()

  lateinit var footerBinding: EmptyLayoutBinding

  lateinit var stateHelper: StatusViewHelper

  // -1 while paging the current premium list, otherwise the offset into the old premium list
  var offset: Int = -1

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = PremiumListBinding.bind(LayoutInflater.from(context).inflate(R.layout.premium_list_frag, container, false))
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    viewModel.clearDisposables()
    disposables.dispose()
  }

  override fun onResume() {
    super.onResume()
    viewModel.requestUserInfo()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // observeOn posts each item to a later main-thread message, so applyResult does not run during
    // this method, before stateHelper and footerBinding are assigned below.
    disposables.add(viewModel.premiumListSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe({ applyResult(it, false) }, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION))
    disposables.add(viewModel.userInfoSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe({
      binding.tvPremium.text = it.premium.toString()
      binding.tvDedicatedPremium.text = it.dedicatedPremium.toString()
    }, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION))
    disposables.add(viewModel.oldPremiumListSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe({ applyResult(it, true) }, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION))

    binding.toolbar.title = getString(R.string.premium_list_toolbar_title)
    binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
    binding.toolbar.setNavigationOnClickListener(PremiumListClickListener(this, 0))

    // Starting from an empty list lets applyResult treat a first Empty or Error result as a blank
    // screen.
    adapter.setNewData(ArrayList())
    binding.premiumListRefresh.setScollUpChild(binding.premiumListView)

    // The three PremiumListListener instances keep no state of their own; each reads offset,
    // adapter and viewModel from this fragment.
    binding.premiumListRefresh.setOnRefreshListener(PremiumListListener(this))
    binding.premiumListView.adapter = adapter
    binding.premiumListView.layoutManager = LinearLayoutManager(requireContext())
    binding.premiumListView.addItemDecoration(ItemSpacingDecoration(11))
    adapter.bindToRecyclerView(binding.premiumListView)
    adapter.disableLoadMoreIfNotFullPage()
    adapter.setOnLoadMoreListener(PremiumListListener(this), binding.premiumListView)
    adapter.setOnItemChildClickListener(PremiumListListener(this))

    footerBinding = EmptyLayoutBinding.bind(layoutInflater.inflate(R.layout.premium_list_footer, null, false))

    adapter.addFooterView(footerBinding.root)

    // Switches paging to the old list: offset 0 routes the next load-more request to
    // requestOldPremiumList(0) instead of the current list.
    disposables.add(footerBinding.root.clicks().subscribe({
      offset = 0
      adapter.setEnableLoadMore(true)
      adapter.notifyLoadMoreToLoading()
      binding.premiumListView.scrollBy(0, 0)
      footerBinding.root.visibility = View.GONE
    }, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION))

    // Loads the first old page directly and hides both entry points to the old list.
    disposables.add(binding.loadOldPremiumLayout.clicks().subscribe({
      adapter.setEnableLoadMore(true)
      viewModel.requestOldPremiumList(0)
      footerBinding.root.visibility = View.GONE
      binding.loadOldPremiumLayout.visibility = View.GONE
    }, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION))

    // The error view is prepared up front with a mode 1 retry handler, so later errors only need
    // to set a description.
    stateHelper = StatusViewHelper(binding.premiumListStatus)
    stateHelper.setEmptyState(R.drawable.img_order_empty, getString(R.string.state_order_list_empty))
    stateHelper.showErrorWith(getString(R.string.state_error), PremiumListClickListener(this, 1))
  }

  // Shared handler for the current and the old premium list
  private fun applyResult(result: Resource<Any>, loadOldPremium: Boolean) {
    when {
      result.status == LoadingState -> stateHelper.showLoading()
      result.status == EmptyState -> {
        // An empty result on a blank list shows the empty state and, for the current list, offers
        // the old list; with rows already shown it only restores the content.
        if (adapter.data.isEmpty()) {
          stateHelper.showEmpty()
          if (!loadOldPremium) {
            binding.loadOldPremiumLayout.visibility = View.VISIBLE
          }
        } else stateHelper.showContent()
        binding.premiumListRefresh.isRefreshing = false
        // For the current list, an empty page stops paging and shows the footer that switches to
        // the old list; for the old list, it marks the end of the data.
        if (!loadOldPremium) {
          adapter.loadMoreComplete()
          adapter.setEnableLoadMore(false)
          footerBinding.root.visibility = View.VISIBLE
        } else adapter.loadMoreEnd()
      }
      result.status == SuccessState -> {
        val data = result.data as List<PremiumItem>?
        data?.let {
          // During a load-more the page is appended; otherwise, as on a first load or refresh, it
          // replaces the rows, and for the current list offset returns to -1.
          if (adapter.isLoading) adapter.addData(data)
          else {
            adapter.setNewData(data)
            if (!loadOldPremium) {
              offset = -1
            }
          }
          // For the old list, offset counts the rows received: after the footer sets 0, a 20-item
          // page makes it 20, so the next load-more asks for old rows from 20.
          if (loadOldPremium) {
            offset += data.size
          }
        }
        binding.premiumListRefresh.isRefreshing = false
        adapter.loadMoreComplete()
        stateHelper.showContent()
      }
      result.status is ErrorState -> {
        val context = requireContext()
        val message = a_2.i(context, (result.status as ErrorState).message, (result.status as ErrorState).code)
        // With no rows, the error fills the screen with its retry button; with rows, a toast is
        // shown instead so the list stays visible.
        if (adapter.data.size == 0) {
          stateHelper.setErrorDesc(message)
          stateHelper.showError()
        } else ToastUtil.show(getContext(), message)
        adapter.loadMoreFail()
        binding.premiumListRefresh.isRefreshing = false
      }
    }
  }
}
