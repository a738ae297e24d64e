/*
 * Drives the reading-history list. A token pushed into the view model's tokenSubject starts a page
 * load, and each Resource published on resourceSubject is turned here into list, refresh and
 * status-view changes. The first load is requested in onAttach, pull-to-refresh and retry request
 * "0", and load-more requests the view model's nextToken. Whether a result replaces or extends the
 * list depends on whether the adapter is in its load-more state when the result arrives.
 */
package com.dalnetec.chk.app.ui.user.readlog

import widget.ListItemDecoration
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BookHistoryBinding
import com.dalnetec.chk.app.BindingPageFragment
import com.dalnetec.chk.app.R
import com.evbetor.app.injection.StoreProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import app.bookstore.adapter.ItemClickListener
import resource.EmptyState
import resource.ErrorState
import resource.LoadingState
import resource.SuccessState
import app.ui.status.StatusViewHelper

class BookHistoryFragment : BindingPageFragment<BookHistoryBinding>() {
    override fun getPageName() = ""
    /**
     * Lazy because requireContext only works once the fragment is attached; the adapter is first
     * touched in onViewCreated.
     */
    private val adapterLazy = lazy { BookHistoryAdapter(requireContext()) }
    val adapter by adapterLazy

    private val viewModelLazy = lazy { BookHistoryViewModel(StoreProvider.createWalletRepository()) }
    val viewModel by viewModelLazy
    lateinit var mStateHelper: StatusViewHelper
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BookHistoryBinding {
        return BookHistoryBinding.bind(
            inflater.inflate(
                R.layout.book_history_frag,
                container, false
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // resourceSubject is a PublishSubject, so this first page reaches the UI only if it is
        // published after onViewCreated subscribes.
        viewModel.tokenSubject.onNext("0")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.clear()
        disposables.e()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
        binding.toolbar.setNavigationOnClickListener(BookHistoryClickListener(this, 0))

        binding.historyList.layoutManager = LinearLayoutManager(requireContext())
        binding.historyList.addItemDecoration(ListItemDecoration())
        // The adapter's built-in empty view is off; mStateHelper shows the empty state instead.
        adapter.isUseEmpty(false)
        binding.historyList.adapter = adapter
        adapter.setEnableLoadMore(true)
        // One listener class serves both paths: load-more asks for the next page, and
        // pull-to-refresh restarts at "0".
        adapter.setOnLoadMoreListener(BookHistoryLoadListener(this), binding.historyList)
        binding.historyRefresh.setOnRefreshListener(BookHistoryLoadListener(this))

        binding.historyList.addOnItemTouchListener(
            ItemClickListener(
                this,
                21
            )
        )

        // Must be set before any result arrives, since both the observer below and
        // BookHistoryClickListener use it.
        mStateHelper = StatusViewHelper(binding.historyStatus)
        mStateHelper.setEmptyState(
            R.drawable.img_shelf_empty,
            getString(R.string.shelf_state_empty)
        )
        mStateHelper.setErrorRetryListener(BookHistoryClickListener(this, 1))

        // Observed on the main thread because every branch below touches views; the subscription
        // is kept in disposables.
        val disposable = viewModel.resourceSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { res ->
                val status = res.status
                val data = res.data
                when {
                    status == LoadingState -> mStateHelper.showLoading()
                    status == EmptyState -> {
                        binding.historyRefresh.isRefreshing = false
                        // Empty during a load-more means a later page came back empty: keep
                        // the rows and stop paging.
                        if (!adapter.isLoading() || adapter.data.size == 0) {
                            adapter.setNewData(null)
                            mStateHelper.showEmpty()
                        } else {
                            mStateHelper.showContent()
                        }
                        // Stops load-more in both cases.
                        adapter.loadMoreEnd()
                    }
                    status == SuccessState -> {
                        // isLoading is true only while a load-more is pending, so that page is
                        // appended; a refresh or first load replaces the rows.
                        if (adapter.isLoading()) {
                            adapter.addData(data?.items ?: emptyList())
                        } else {
                            adapter.setNewData(data?.items)
                        }
                        binding.historyRefresh.isRefreshing = false
                        mStateHelper.showContent()
                        // Re-arms load-more so that scrolling to the end can request the next
                        // page.
                        adapter.loadMoreComplete()
                    }
                    status is ErrorState -> {
                        // Marks a pending load-more as failed, and the whole screen also switches
                        // to the error view.
                        adapter.loadMoreFail()
                        binding.historyRefresh.isRefreshing = false
                        val desc =
                            android.support.v4.media.session.a_2.i(requireContext(), status.desc, status.code)
                        mStateHelper.setErrorDesc(desc)
                        mStateHelper.showError()
                    }
                }
            }
            .subscribe()

        disposables.d(disposable)
    }
}
