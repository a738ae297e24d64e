/*
 * Shows a paged, refreshable list of book summaries for one type and section, with loading, empty
 * and error states. onAttach reads the arguments before onViewCreated first touches the lazy view
 * model. onViewCreated asks for the list at 0 and subscribes to the view model's results. Each
 * success either appends to or replaces the adapter's rows, then picks the empty or content state
 * and whether more pages can load. Pull-to-refresh asks again at 0, while load-more and error
 * retry pass the current row count.
 */
package com.dalnetec.chk.app.ui.genre.list.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import a.d

import com.dalnetec.chk.app.BindingPageFragment
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.accountcenter.record.subscribe.ItemSpacingDecoration
import com.dalnetec.chk.app.ui.genre.list.GenreListAdapter
import resource.ErrorState
import resource.LoadingState
import resource.SuccessState
import com.evbetor.app.injection.StoreProvider

import app.binding.GenreListBinding

import io.reactivex.disposables.CompositeDisposable

import app.bookstore.adapter.ItemClickListener

import of.c_2

import app.listener.ScrollListener

import app.ui.status.StatusViewHelper

class GenreSearchListFragment : BindingPageFragment<GenreListBinding>() {

    lateinit var mStateHelper: StatusViewHelper
    private lateinit var mType: String
    private var section: String? = null
    private var page = 0
    /**
     * Set by error retry when rows are already shown, so the next success appends instead of
     * replacing. It is cleared by the next error or by an appending success.
     */
    private var appendRetry = false
    val adapter = GenreListAdapter()
    /**
     * Lazy so mType and section, read in onAttach, are used only on first access. A missing or
     * non-numeric section passes null.
     */
    val mViewModel by lazy {
        GenreSearchListViewModel(
            StoreProvider.createSearchRepository(),
            mType,
            section?.toIntOrNull()
        )
    }
    private val compositeDisposable = CompositeDisposable()

    /**
     * Only free and done get a page name; every other type, hot included, reports an empty one.
     */
    override fun getPageName() = when (mType) {
        "free" -> "free"
        "done" -> "done"
        else -> ""
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        GenreListBinding.bind(inflater.inflate(R.layout.genre_list_frag, container, false))

    /**
     * Must run before mViewModel is first read, since the lazy block captures mType and section.
     * With no arguments, mType stays uninitialised and that read throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let { b ->
            mType = b.getString("type", "")
            section = b.getString("section")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.dispose()
        // clear() rather than dispose() leaves the container usable, so a recreated view can add
        // its subscriptions again.
        compositeDisposable.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        mViewModel.loadList(0)
        compositeDisposable.add(
            mViewModel.results.hide().observeOn(c_2.a()).subscribe({
                when (it.status) {
                    is ErrorState -> {
                        // An error drops the append flag and marks the pending load-more failed,
                        // so retry decides again whether to append.
                        mStateHelper.showError()
                        appendRetry = false
                        adapter.loadMoreFail()
                        binding.refreshLayout.isRefreshing = false
                    }
                    SuccessState -> {
                        @Suppress("UNCHECKED_CAST")
                        (it.data as oe.SearchResult<se.BookSummary>?)?.let { b ->
                            binding.refreshLayout.isRefreshing = false
                            // A load-more in progress, or a retry of one, appends the page.
                            // Otherwise, on first load or refresh, the page replaces the list.
                            if (adapter.isLoading || appendRetry) {
                                appendRetry = false
                                adapter.addData(b.list)
                            } else {
                                adapter.setNewData(b.list)
                            }
                            // No rows at all shows the empty state instead of the list.
                            if (adapter.data.isEmpty()) {
                                mStateHelper.showEmpty()
                            } else {
                                mStateHelper.showContent()
                                // Without more pages, paging ends; otherwise the load-more footer
                                // is released for the next page.
                                if (!b.hasMore) {
                                    adapter.loadMoreEnd()
                                } else {
                                    adapter.loadMoreComplete()
                                }
                            }
                        }
                    }
                    LoadingState -> {
                        mStateHelper.showLoading()
                    }
                }
            }, io.reactivex.internal.functions.b_2.e, io.reactivex.internal.functions.b_2.d)
        )

        compositeDisposable.add(
            binding.toTop.d().b(c_2.a()).e({
                binding.recyclerView.smoothScrollToPosition(0)
            }, io.reactivex.internal.functions.b_2.e, io.reactivex.internal.functions.b_2.d)
        )

        // Types other than these four leave the toolbar title as the layout sets it.
        when (mType) {
            "" -> binding.toolbar.title = getString(R.string.app_name)
            "hot" -> binding.toolbar.title = getString(R.string.genre_hot_toolbar_title)
            "done" -> binding.toolbar.title = getString(R.string.genre_complete_toolbar_title)
            "free" -> binding.toolbar.title = getString(R.string.genre_free_toolbar_title)
        }

        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }

        // Starts with an empty list, so the row count read by retry and load-more is 0 until a
        // page arrives.
        adapter.setNewData(ArrayList())
        binding.refreshLayout.setScollUpChild(binding.recyclerView)
        // Refresh asks again at 0. Unless a load-more is running or a retry is pending, the result
        // replaces the rows.
        binding.refreshLayout.setOnRefreshListener { mViewModel.loadList(0) }
        mStateHelper = StatusViewHelper(binding.genreListStatus).apply {
            setEmptyState(
                R.drawable.img_page_empty,
                getString(R.string.state_list_empty)
            )
            showErrorWith(
                getString(R.string.state_error_hint)
            ) {
                // With 20 rows shown, retry sets appendRetry and calls loadList(20), so the page
                // is appended. With no rows, it calls loadList(0) and the result replaces the
                // list.
                appendRetry = adapter.data.isNotEmpty()
                mViewModel.loadList(adapter.data.size)
            }
        }
        binding.recyclerView.run {
            adapter = this@GenreSearchListFragment.adapter
            layoutManager = LinearLayoutManager(this@GenreSearchListFragment.context)
            addItemDecoration(ItemSpacingDecoration(7))
            addOnItemTouchListener(ItemClickListener(this@GenreSearchListFragment, 13))
        }
        adapter.setOnLoadMoreListener({
            // Passes the row count, for example 40 once 40 rows are shown, so each load-more
            // continues after the rows already listed.
            mViewModel.loadList(adapter.data.size)
        }, binding.recyclerView)
        binding.recyclerView.addOnScrollListener(ScrollListener(this, 6))
    }
}
