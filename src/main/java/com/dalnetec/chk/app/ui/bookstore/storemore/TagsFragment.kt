/*
 * Lists the books for a tag. The arguments supply the tag and section, which build the
 * TagSearchViewModel through StoreMoreViewModelFactory. onCreateView inflates the binding, and
 * onViewCreated wires the toolbar, list, refresh and load-more listeners and subscribes to the
 * view model's results. Each Resource received decides between the full-page status view and the
 * list's load-more footer, and either appends rows or replaces them. onDestroyView disposes the
 * subscription.
 */
package com.dalnetec.chk.app.ui.bookstore.storemore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.bookstore.adapter.ItemClickListener
import com.dalnetec.chk.app.PageAwareFragment
import com.dalnetec.chk.app.R
import com.evbetor.app.util.ToastUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.status.StatusViewHelper
import resource.EmptyState
import resource.ErrorState
import resource.InitialState
import resource.LoadingState
import resource.Resource
import resource.SuccessState
import app.binding.BookStoreMoreBinding2 as BookStoreMoreBinding
import androidx.lifecycle.ViewModelProvider
import se.BookSummary

class TagsFragment : PageAwareFragment() {

    override fun getPageName(): String = ""

    private val disposables by lazy { io.reactivex.disposables.a_2() }

    /**
     * Missing arguments and a missing "keyword" both give an empty tag, and that tag is also the
     * toolbar title.
     */
    private val bookTag: String by lazy {
        arguments?.getString("keyword", "") ?: ""
    }

    private val bookSection: String by lazy {
        arguments?.getString("section", "") ?: ""
    }


    /**
     * Set in onCreateView, so everything that dereferences it with !! must run after that call.
     */
    private var binding: BookStoreMoreBinding? = null

    private val adapter by lazy {
        SearchTagResultAdapter()
    }

    val searchAdapter: SearchTagResultAdapter get() = adapter

    /**
     * This is lazy and depends on binding, so its first use must come after onCreateView. Its
     * retry handler resets the page to 0 and runs the current query again from the start.
     */
    val stateHelper: StatusViewHelper by lazy {
        StatusViewHelper(binding!!.listStatus).apply {
            setEmptyState(R.drawable.img_page_empty, getString(R.string.state_list_empty))
            showErrorWith(
                getString(R.string.state_error),
                View.OnClickListener { view ->
                    stateHelper.showLoading()
                    val model = viewModel
                    model.page = 0
                    model.requestSearchResult(model.query)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            )
        }
    }

    /**
     * Created through ViewModelProvider, so the same instance survives configuration changes; the
     * factory receives the tag and section.
     */
    val viewModel: TagSearchViewModel by lazy {
        ViewModelProvider(
            this,
            StoreMoreViewModelFactory(bookTag, bookSection)
        ).get(
            TagSearchViewModel::class.java
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            BookStoreMoreBinding.bind(inflater.inflate(R.layout.book_tag_frag, parent, false))
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding!!
        binding.toolbar.title = bookTag
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        binding.bookStoreMoreList.layoutManager = LinearLayoutManager(context)
        binding.bookStoreMoreList.adapter = searchAdapter
        searchAdapter.bindToRecyclerView(binding.bookStoreMoreList)
        searchAdapter.setEnableLoadMore(true)
        // Pull-to-refresh and load-more both go through StoreMoreRefreshListener with action 0.
        binding.bookStoreMoreRefresh.setOnRefreshListener(StoreMoreRefreshListener(this, 0))

        searchAdapter.setOnLoadMoreListener(StoreMoreRefreshListener(this, 0), binding.bookStoreMoreList)
        searchAdapter.setOnLoadMoreListener(StoreMoreRefreshListener(this, 0), binding.bookStoreMoreList)


        binding.bookStoreMoreList.addOnItemTouchListener(ItemClickListener(this, 8))

        val results = viewModel.results
        val observable = androidx.work.impl.e_2.i(results, results, "hide(...)").b(of.c_2.a())
        // Every Resource stops the pull-to-refresh spinner first, whatever its state, so the
        // spinner never keeps running after a reply.
        val onResource: (Resource<*>) -> Unit = {
            this.binding!!.bookStoreMoreRefresh.isRefreshing = false
            @Suppress("UNCHECKED_CAST")
            val data = it.data as oe.SearchResult<BookSummary>?
            when (val state = it.state) {
                SuccessState -> {
                    stateHelper.showContent()
                    data?.let {
                        // When the adapter reports isLoading, the page came from load-more and is
                        // appended; otherwise it replaces the current rows.
                        if (searchAdapter.isLoading) {
                            searchAdapter.addData(data.list)
                        } else {
                            searchAdapter.setNewData(data.list)
                        }
                        // When hasMore is false, load-more is marked as ended; when it is true,
                        // the footer is reset for the next page.
                        if (!data.hasMore) {
                            searchAdapter.loadMoreEnd()
                        } else {
                            searchAdapter.loadMoreComplete()
                        }
                    }
                }
                is EmptyState -> {
                    // If rows are already shown, an empty page keeps them visible, and in both
                    // cases load-more is marked as ended.
                    if (searchAdapter.getData().size == 0) {
                        stateHelper.showEmpty()
                    } else {
                        stateHelper.showContent()
                    }
                    searchAdapter.loadMoreEnd()
                }
                is ErrorState -> {
                    // For example, if a later page fails while 20 rows are showing, the rows stay,
                    // the footer shows the failure and a toast gives the message. Only an empty
                    // list switches to the full-page error.
                    if (searchAdapter.data.isEmpty()) {
                        stateHelper.showError()
                    }
                    searchAdapter.loadMoreFail()
                    ToastUtil.show(
                        context,
                        android.support.v4.media.session.a_2.i(requireContext(), state.message, state.code)
                    )
                }
                // The loading and initial states only take over the page when no rows are shown,
                // so existing content stays visible.
                LoadingState -> {
                    if (searchAdapter.data.isEmpty()) {
                        stateHelper.showLoading()
                    }
                }
                InitialState -> {
                    if (searchAdapter.data.isEmpty()) {
                        stateHelper.showEmpty()
                    }
                }
            }
        }
        // The kind-7 wrapper only calls onResource through accept. The disposable is collected so
        // that onDestroyView can release it.
        val d = io.reactivex.internal.operators.observable.k_2(
            observable,
            StoreMoreFunctionWrapper(7, onResource),
            io.reactivex.internal.functions.b_2.d,
            io.reactivex.internal.functions.b_2.c
        ).d()
        disposables.b(d)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives the view, so its results stop reaching this view with it.
        disposables.e()
    }
}
