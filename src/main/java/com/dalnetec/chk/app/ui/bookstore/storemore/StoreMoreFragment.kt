/*
 * Shows a paged list of books for one recommendation block, whose id arrives as TJ_ID. onAttach
 * builds StoreMoreViewModel and requests page 0. onViewCreated subscribes to its results on the
 * main thread and routes each one to the adapter, the refresh spinner and the status view. The
 * adapter, disposables and view model outlive the view, but binding exists only between
 * onCreateView and onDestroyView, so every binding-backed getter works only in that window.
 */
package com.dalnetec.chk.app.ui.bookstore.storemore

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.credentials.v_2
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.BookStoreMoreBinding
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.account.email.bindemail.BindEmailViewModelFactory
import com.jakewharton.rxbinding3.view.clicks
import com.evbetor.app.injection.StoreProvider
import com.sensor.app.analytics.ExposureEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.bookstore.adapter.ItemClickListener
import app.listener.ScrollListener
import app.ui.status.StatusViewHelper
import tracking.EventTracker
import app.wrapper2.TaggedWrapper

class StoreMoreFragment : Fragment() {
    private var binding: BookStoreMoreBinding? = null
    /**
     * Lazy and held by the fragment, so the same adapter and its data survive view recreation.
     */
    val mAdapter: StoreMoreAdapter by lazy { StoreMoreAdapter() }
    lateinit var mStateHelper: StatusViewHelper

    /**
     * It is cleared rather than disposed in onDestroyView, so it can accept new subscriptions when
     * the view is created again.
     */
    private val mDisposables by lazy { CompositeDisposable() }
    var scrollOffset = 0

    lateinit var mViewModel: StoreMoreViewModel

    /**
     * Holds the page number from the latest successful result and is sent with each exposure
     * event.
     */
    private var currentPage: Int = 0

    private val saViewModel: EventTracker by lazy {
        androidx.lifecycle.ViewModelProvider(this, BindEmailViewModelFactory(6)).get(EventTracker::class.java)
    }

    /**
     * Throws if read before onCreateView or after onDestroyView, because binding is null then.
     */
    private val recyclerView: RecyclerView
        get() = binding!!.bookList

    private val refreshLayout: SwipeRefreshLayout
        get() = binding!!.refreshLayout

    val toTopView: AppCompatImageView
        get() = binding!!.toTopView

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // mViewModel is set only when arguments exist; without them, onViewCreated fails on the
        // uninitialized property.
        arguments?.run {
            val tjId = getString("TJ_ID", "")

            val readerRepo = StoreProvider.createReaderRepository()

            mViewModel = StoreMoreViewModel(readerRepo, tjId!!)

            // Page 0 is requested before any view exists; the results subscription is made later,
            // in onViewCreated.
            mViewModel.loadMoreRequests.onNext(0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = BookStoreMoreBinding.bind(
            inflater.inflate(
                R.layout.book_store_more_frag, container, false
            )
        )

        v_2.i(requireActivity().window, true)

        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()

        mViewModel.clear()
        mDisposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // observeOn posts each result to the main thread, so the handling runs after this method
        // has assigned mStateHelper at its end.
        val disposable = mViewModel.results.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { status ->
                if (status is SuccessResult) {

                    val recommendBlock = status.item

                    binding!!.toolbar.title = recommendBlock.title

                    currentPage = recommendBlock.page

                    recommendBlock.books.let {
                        // While a load-more is in progress, the page is appended. Otherwise, as on
                        // the first load or a refresh, it replaces the list and the refresh
                        // spinner stops.
                        if (mAdapter.isLoading) {
                            mAdapter.addData(it)
                        } else {
                            mAdapter.setNewData(it)
                            refreshLayout.isRefreshing = false
                        }

                        // An empty page marks the end, so no further page is requested; a
                        // non-empty page lets the next load-more start.
                        if (it.isEmpty()) mAdapter.loadMoreEnd()
                        else mAdapter.loadMoreComplete()
                    }

                    mStateHelper.showContent()
                } else {
                    when (status) {
                        StoreMoreLoadingItem.ERROR -> mStateHelper.showLoading()
                        StoreMoreLoadingItem.LOADING -> {
                            refreshLayout.isRefreshing = false

                            mStateHelper.showEmpty()
                        }
                        is ErrorResult -> {
                            // A failed load-more only marks the footer as failed and keeps the
                            // rows already shown; any other failure stops the spinner and shows
                            // the error view.
                            if (mAdapter.isLoading) {
                                mAdapter.loadMoreFail()
                            } else {
                                refreshLayout.isRefreshing = false

                                mStateHelper.showError()
                            }
                        }
                    }
                }
            }
            .subscribe()
        mDisposables.add(disposable)

        val mToTop = toTopView.clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Jumps to the first row, hides the button and zeroes the tracked offset so that
                // they all agree the list is at the top.
                recyclerView.scrollToPosition(0)
                toTopView.visibility = View.GONE
                scrollOffset = 0
            }
            .subscribe()
        mDisposables.add(mToTop)

        recyclerView.addOnScrollListener(ScrollListener(this, 4))

        binding!!.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
        binding!!.toolbar.setNavigationOnClickListener(StoreMoreClickListener(this, 1))

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter's built-in empty view is turned off because the status helper shows the
        // empty and error states.
        mAdapter.isUseEmpty(false)
        recyclerView.adapter = mAdapter
        mAdapter.setEnableLoadMore(false)

        refreshLayout.setOnRefreshListener(StoreMoreRefreshListener(this, 3))

        recyclerView.addOnItemTouchListener(ItemClickListener(this, 7))

        // 上报事件: 展示
        mAdapter.itemClickListener = { view, position, item ->
            val event = ExposureEvent(
                item.id.toString(),
                position,
                position,
                0,
                currentPage.toString()
            )
            saViewModel.trackExposure(view, "recommend_more", event)
        }

        // This is assigned last; its error retry uses StoreMoreClickListener with 0, and its empty
        // state shows an image with the list-empty text.
        mStateHelper = binding!!.listStatus.run {
            StatusViewHelper(this).apply {
                setEmptyState(R.drawable.img_page_empty, getString(R.string.state_list_empty))
                showErrorWith(
                    getString(R.string.state_error),
                    StoreMoreClickListener(this@StoreMoreFragment, 0)
                )
            }
        }
    }
}
