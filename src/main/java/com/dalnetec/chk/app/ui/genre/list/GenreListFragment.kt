/*
 * Shows one genre's books in a paged, pull-to-refresh list and drives the view model that loads
 * them. onAttach copies the class type, name and id from the arguments. These must be set before
 * mViewModel is first used, because its lazy initializer reads mClassId and mType. onViewCreated
 * requests page 0 and subscribes on the main thread to the view model's subject, turning each
 * state into status-view and adapter changes. Refresh, load-more, retry and back taps reach
 * mViewModel and mStateHelper through GenreListRefreshListener and GenreListClickListener.
 */
package com.dalnetec.chk.app.ui.genre.list

import a.clicks
import app.listener.ScrollListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.bookstore.adapter.ItemClickListener
import com.dalnetec.chk.app.BindingPageFragment
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.account.email.bindemail.BindEmailViewModelFactory
import com.dalnetec.chk.app.ui.accountcenter.record.subscribe.ItemSpacingDecoration
import com.evbetor.app.injection.StoreProvider
import com.evbetor.app.util.ToastUtil
import com.sensor.app.analytics.ExposureEvent
import io.reactivex.disposables.CompositeDisposable
import app.ui.status.StatusViewHelper
import resource.ClearedState
import resource.EmptyState
import resource.ErrorState
import resource.LoadingState2
import resource.SuccessState
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers
import pe.GenreBook
import pe.HistoryPage
import se.BookSummary
import app.binding.GenreListBinding
import tracking.EventTracker

/**
 * 三级页面
 */
class GenreListFragment : BindingPageFragment<GenreListBinding>() {
    val adapter = GenreListAdapter()

    /**
     * Built on first access. If onAttach found no arguments, the lateinit fields it reads are
     * unset and this throws UninitializedPropertyAccessException.
     */
    val mViewModel by lazy {
        GenreListViewModel(
            StoreProvider.createReaderRepository(),
            mClassId,
            mType
        )
    }

    /**
     * Assigned in onViewCreated, so the retry listener and the state handling work only after
     * that.
     */
    lateinit var mStateHelper: StatusViewHelper

    private val compositeDisposable = CompositeDisposable()

    /**
     * 三级页面分类
     */
    lateinit var mType: String

    /**
     * 三级页面名称
     */
    private lateinit var mTitle: String

    // 三级页面 ID
    private lateinit var mClassId: String

    /**
     * For class id 12 the page name is genre-12.
     */
    override fun getPageName(): String = "genre-%s".format(mClassId)

    var scrollPosition = 0

    private val saViewModel: EventTracker by lazy {
        androidx.lifecycle.ViewModelProvider(this, BindEmailViewModelFactory(6)).get(EventTracker::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GenreListBinding {
        return GenreListBinding.bind(inflater.inflate(R.layout.genre_list_frag, container, false))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.also {
            // Missing keys default to empty strings; with null arguments none of the three fields
            // is set.
            mType = it.getString(GenreListActivity.EXTRA_CLASS_TYPE, "")
            mTitle = it.getString(GenreListActivity.EXTRA_CLASS_NAME, "")
            mClassId = it.getString(GenreListActivity.EXTRA_CLASS_ID, "")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.cancelRequests()
        // clear disposes the current subscriptions but keeps the container usable, so a later
        // onViewCreated can add new ones.
        compositeDisposable.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!

        // Every new view starts again from page 0.
        mViewModel.requestGenreList(0)

        compositeDisposable.add(
            mViewModel.subject
                .hide()
                .observeOn(UiSchedulers.mainThread())
                .doOnNext {
                    // Every state, whatever its kind, stops the swipe-refresh spinner.
                    binding.refreshLayout.isRefreshing = false
                    val state = it.state
                    // If data is null, a success state shows the content but adds no rows.
                    val genreListBook = it.data as HistoryPage<GenreBook>?
                    when (state) {
                        is SuccessState -> {
                            mStateHelper.showContent()
                            if (genreListBook != null) {
                                val books = ArrayList<BookSummary>()
                                for (book in genreListBook.list) {
                                    books.add(
                                        BookSummary(
                                            book.id, book.sectionId, book.title, book.authorName,
                                            book.wordCount, book.chapterCount, book.intro, book.category,
                                            book.subcategory, book.status, book.updateTime, book.label,
                                            book.cover, book.score, book.readCount, 0, 0, 0, ""
                                        )
                                    )
                                }
                                adapter.addData(books)
                                // Paging ends once the adapter holds at least total rows. For
                                // example, total 25 with 20 rows calls loadMoreComplete, while 25
                                // rows calls loadMoreEnd.
                                if (genreListBook.total <= adapter.data.size) {
                                    adapter.loadMoreEnd()
                                } else {
                                    adapter.loadMoreComplete()
                                }
                            }
                        }
                        is ErrorState -> {
                            // The full-screen error replaces only an empty list; when rows are
                            // already shown, the failure appears only in the load-more footer and
                            // the toast.
                            if (adapter.data.isEmpty()) {
                                mStateHelper.showError()
                            }
                            adapter.loadMoreFail()
                            // The toast text is the result of a_2.i applied to the error's desc
                            // and code.
                            val message = android.support.v4.media.session.a_2.i(
                                requireContext(),
                                state.desc,
                                state.code
                            )
                            ToastUtil.show(context, message)
                        }
                        is LoadingState2 -> {
                            // Rows are cleared so that the next success, which appends with
                            // addData, starts from an empty list.
                            adapter.data.clear()
                            adapter.notifyDataSetChanged()
                            mStateHelper.showLoading()
                        }
                        is ClearedState -> {
                            adapter.data.clear()
                            adapter.notifyDataSetChanged()
                            mStateHelper.showEmpty()
                        }
                        is EmptyState -> {
                            // An empty page that follows earlier pages keeps the content visible
                            // and only ends paging.
                            if (adapter.data.isEmpty()) {
                                mStateHelper.showEmpty()
                            } else {
                                mStateHelper.showContent()
                            }
                            adapter.loadMoreEnd()
                        }
                    }
                }
                .subscribe()
        )

        compositeDisposable.add(
            binding.toTop.clicks()
                .observeOn(UiSchedulers.mainThread())
                .subscribe {
                    binding.recyclerView.scrollToPosition(0)
                    binding.toTop.visibility = View.GONE
                    // Reset so that scrolling state matches the list being back at the top.
                    scrollPosition = 0
                }
        )

        // With an empty name the toolbar keeps the title it already had.
        if (mTitle.isNotEmpty()) {
            binding.toolbar.title = mTitle
        }
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
        binding.toolbar.setNavigationOnClickListener(
            GenreListClickListener(
                this,
                0
            )
        )

        // Starts from an empty mutable list, so that addData and data.clear have a list to work
        // on.
        adapter.setNewData(ArrayList())
        // Each bind reports an exposure of the book id at its row position.
        adapter.onBindViewHolderListener = { position, v, item ->
            saViewModel.trackExposure(
                v,
                "genre_books",
                ExposureEvent(item.id.toString(), position, position, 0, null, null)
            )
        }

        with(binding.refreshLayout) {
            setScollUpChild(binding.recyclerView)
            // The same listener class serves pull-to-refresh (page 0) and load-more (the current
            // page).
            setOnRefreshListener(GenreListRefreshListener(this@GenreListFragment))
        }

        with(binding.recyclerView) {
            adapter = this@GenreListFragment.adapter
            layoutManager = LinearLayoutManager(this@GenreListFragment.context)
            addItemDecoration(ItemSpacingDecoration(6))
            addOnItemTouchListener(
                ItemClickListener(
                    this@GenreListFragment,
                    12
                )
            )

            this@GenreListFragment.adapter.setOnLoadMoreListener(
                GenreListRefreshListener(this@GenreListFragment),
                this
            )

            // Assigned after the subscription above. This works because the main-thread scheduler
            // posts emissions rather than delivering them inline during this method.
            mStateHelper = StatusViewHelper(binding.genreListStatus)
            mStateHelper.setEmptyState(
                R.drawable.img_page_empty,
                getString(R.string.state_list_empty)
            )
            // Sets up the error view with a retry action wired to action 1.
            mStateHelper.showErrorWith(
                getString(R.string.state_error_hint),
                GenreListClickListener(this@GenreListFragment, 1)
            )

            addOnScrollListener(ScrollListener(this@GenreListFragment, 5))
        }
    }
}
