/*
 * Builds one store tab: a fragment that shows a home feed of banner, navigator and recommendation
 * blocks in a single RecyclerView laid out by VirtualLayoutManager, with a load-more footer
 * wrapped around it. onAttach reads the section argument and creates a BookStoreViewModel that
 * starts loading home data straight away. onViewCreated then builds the adapter chain, subscribes
 * homePage and moreRecommends to the view model's recommend and moreBooks streams, and resets and
 * reloads the feed on events from refreshLayout. Each home-data success rebuilds the child adapter
 * list from scratch, while more-book pages are appended to mLoadMoreAdapter. Errors and empty
 * pages change the LoadMoreState held by the footer wrapper; subscriptions are cleared in
 * onDestroyView and the view model is disposed in onDetach.
 */
package com.dalnetec.chk.app.ui.bookstore

import app.bookstore.adapter.BannerHeaderAdapter
import com.dalnetec.chk.app.ui.bookstore.BookStoreDelegateAdapter as RecommendAdapter
import app.bookstore.adapter.BaseBookAdapter
import app.bookstore.adapter.BookGridAdapter
import app.bookstore.adapter.BookGridDelegateAdapter
import app.bookstore.adapter.BookListAdapter
import app.bookstore.adapter.BookStreamerAdapter
import app.bookstore.adapter.HeaderBookAdapter
import app.bookstore.adapter.HotBookAdapter
import app.bookstore.adapter.GridBookAdapter as LoadMoreAdapter
import app.bookstore.adapter.MixedBookAdapter
import app.bookstore.adapter.TitleAdapter as MoreTitleAdapter
import app.bookstore.adapter.NavigatorAdapter
import app.bookstore.adapter.RecommendBlockAdapter
import adapter.SpecialBlockAdapter
import app.bookstore.adapter.TopicGridDelegateAdapter
import tracking.EventTracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import callback.StateChangeListener
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.dalnetec.chk.app.BindingPageFragment
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.ScrollableTab
import com.dalnetec.chk.app.ui.account.email.bindemail.BindEmailViewModelFactory
import com.evbetor.app.injection.StoreProvider
import com.evbetor.app.util.ToastUtil
import com.elritix.data.StoreDataRepository
import app.binding.BookStoreBinding
import home.StoreHomeData
import app.listener.ScrollListener
import loadmore.FooterCallback
import loadmore.FooterWrapperAdapter
import loadmore.InnerDataObserver
import loadmore.LoadMoreState
import model.RecommendBlock
import resource.EmptyState
import resource.ErrorState
import resource.LoadingState
import resource.Resource
import resource.SuccessState
import util.DensityUtils
import app.wrapper2.TaggedWrapper

/**
 * Acts as a tab page; scrollToTop from ScrollableTab smooth-scrolls the feed list back to its
 * first row.
 */
class BookStoreFragment : BindingPageFragment<BookStoreBinding>(), ScrollableTab {

    /**
     * Created in onAttach, before any view exists, so it must not be read before attach.
     */
    lateinit var mViewModel: BookStoreViewModel
    lateinit var mRecommendAdapter: RecommendAdapter
    lateinit var mStoreHeaderAdapter: BannerHeaderAdapter
    lateinit var mStoreNavigatorAdapter: NavigatorAdapter
    lateinit var mLoadMoreAdapter: LoadMoreAdapter
    /**
     * Holds the FooterWrapperAdapter as its target; every footer update below casts target back to
     * FooterWrapperAdapter to reach the shared LoadMoreState.
     */
    lateinit var mLoadMoreWrapper: TaggedWrapper
    lateinit var mMoreTitleAdapter: MoreTitleAdapter
    /**
     * Rewritten during each home rebuild and then passed to mLoadMoreAdapter as positionOffset.
     */
    var recommendPosition = 0
    /**
     * Nullable; while it is null, onResume reports nothing.
     */
    @JvmField var pendingWrapper: BookStorePagerAdapter.Listener? = null

    /**
     * Defaults to 1 and is replaced by the "section" argument. It is passed to the view model as
     * page and reported as section - 1 in onResume, so section 2 is reported as 1.
     */
    var section: Int = 1

    /**
     * Created on first access and scoped to this fragment through ViewModelProvider, so it needs
     * an attached fragment.
     */
    val saViewModel: EventTracker by lazy {
        androidx.lifecycle.ViewModelProvider(this, BindEmailViewModelFactory(6)).get(EventTracker::class.java)
    }

    /**
     * The parameter shadows the field. Only 1 maps to the girl tab string, so section 1 gives
     * "channel_" plus that string, and any other value, including 0, gives the boy tab string.
     */
    fun getChannelName(section: Int): String = if (section == 1) {
        "channel_" + getString(R.string.home_bookstore_tab_girl)
    } else {
        "channel_" + getString(R.string.home_bookstore_tab_boy)
    }

    override fun scrollToTop() {
        // binding!! throws if this is called after the view is destroyed.
        binding!!.recommendsList.smoothScrollToPosition(0)
    }

    override fun getPageName(): String = "store"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BookStoreBinding =
            BookStoreBinding.bind(inflater.inflate(R.layout.book_store_frag, container, false))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The null check keeps requireArguments from throwing; the default of 1 covers a missing
        // key.
        if (arguments != null) {
            section = requireArguments().getInt("section", 1)
        }
        mViewModel = BookStoreViewModel(
                StoreDataRepository(
                        StoreProvider.coreStore
                )
        )
        // page is set before the request so the first load is for this section. Passing false here
        // differs from the refresh path, which passes true.
        mViewModel.page = section
        mViewModel.requestHomeData(false)
    }

    override fun onDestroyView() {
        // Disposing before super stops handlers that touch binding once the view goes away.
        disposables.e()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // The view model is tied to attachment, not to the view, so it is disposed only on detach.
        mViewModel.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Only the shown page is resumed, so this reports the tab being looked at.
        pendingWrapper?.onSectionChanged(section - 1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // Moves the refresh spinner's start and end positions to 72dp; the scroll-up child is set
        // to the feed list.
        binding.refreshLayout.setProgressViewEndTarget(true, DensityUtils.dp(72))
        binding.refreshLayout.setProgressViewOffset(true, 0, DensityUtils.dp(72))
        binding.refreshLayout.setScollUpChild(binding.recommendsList)

        val layoutManager = VirtualLayoutManager(requireContext())
        binding.recommendsList.layoutManager = layoutManager
        // mRecommendAdapter is the root that all child adapters are added to. The list's final
        // adapter is the wrapper set further down.
        mRecommendAdapter = RecommendAdapter(layoutManager, false)
        binding.recommendsList.adapter = mRecommendAdapter
        binding.recommendsList.addItemDecoration(BottomSpaceDecoration())
        binding.recommendsList.addOnItemTouchListener(
                BookStoreRecommendBinder(this)
        )

        // wrap the recommend adapter with a load-more footer
        val wrapperAdapter = FooterWrapperAdapter()
        wrapperAdapter.loadingLayoutRes = -1
        wrapperAdapter.noMoreLayoutRes = -1
        wrapperAdapter.failedLayoutRes = -1
        wrapperAdapter.footerCallback = FooterCallback(wrapperAdapter)
        val stateListener = StateChangeListener(wrapperAdapter, 15)
        val dataObserver = InnerDataObserver(wrapperAdapter)
        // The wrapper keeps the observer, and the observer is registered on the inner adapter, so
        // changes to mRecommendAdapter reach an observer bound to the wrapper.
        wrapperAdapter.dataObserver = dataObserver
        wrapperAdapter.innerAdapter = mRecommendAdapter
        mRecommendAdapter.registerAdapterDataObserver(dataObserver)
        val loadMoreState = LoadMoreState()
        // The initial footer state is enabled and not failed; onRefresh restores exactly these
        // values.
        loadMoreState.enabled = true
        loadMoreState.failed = false
        loadMoreState.listener = stateListener
        wrapperAdapter.state = loadMoreState
        // Keeps wrapperAdapter reachable as target for the handlers below.
        mLoadMoreWrapper = TaggedWrapper(wrapperAdapter, 14)
        wrapperAdapter.noMoreEnabled = true
        wrapperAdapter.loadMoreListener = BookStoreCallback(this, 10)
        // RecyclerView rejects a stable-id change once an adapter has observers, so this is set
        // before the wrapper goes on the list.
        wrapperAdapter.setHasStableIds(wrapperAdapter.innerAdapter.hasStableIds())
        binding.recommendsList.adapter = wrapperAdapter
        binding.recommendsList.addOnScrollListener(ScrollListener(this, 3))

        // header
        mStoreHeaderAdapter = BannerHeaderAdapter()
        // more title
        mMoreTitleAdapter = MoreTitleAdapter(null)

        mLoadMoreAdapter = LoadMoreAdapter()

        // Header and navigator are added now so they are in place before any data arrives.
        mRecommendAdapter.addAdapter(mStoreHeaderAdapter)

        // navigator
        mStoreNavigatorAdapter = NavigatorAdapter()
        mRecommendAdapter.addAdapter(mStoreNavigatorAdapter)

        // Handles home-data results; only success and error states change anything, and other
        // states are ignored.
        val homePage: (Resource<*>) -> Unit = { resource ->
            val status = resource.status
            if (status == SuccessState) {
                binding.refreshLayout.setRefreshing(false)
                (resource.data as StoreHomeData?)?.let { homeData ->
                    // banner
                    val bannerBooks = homeData.banner.map { BookStoreHolder(it) }
                    // The banner list is replaced as a whole and the header is notified at
                    // position 0 only.
                    mStoreHeaderAdapter.items.clear()
                    mStoreHeaderAdapter.items.addAll(bannerBooks)
                    mStoreHeaderAdapter.notifyItemChanged(0)
                    // navigator
                    mStoreNavigatorAdapter.items.clear()
                    mStoreNavigatorAdapter.items.addAll(homeData.navigator)
                    mStoreNavigatorAdapter.notifyDataSetChanged()

                    // Everything is removed, and header and navigator are listed again first, so
                    // they keep the top positions and block adapters from earlier loads are
                    // dropped.
                    mRecommendAdapter.clear()

                    val adapters = arrayListOf<DelegateAdapter.Adapter<*>>()
                    adapters += mStoreHeaderAdapter
                    adapters += mStoreNavigatorAdapter

                    val recommends = homeData.recommendBlocks
                    recommends.forEachIndexed { index, recommendBlock ->
                        if (recommendBlock.name.isNotEmpty()) {
                            adapters += MoreTitleAdapter(recommendBlock)
                        }

                        // The child adapter is chosen by block type. For example, types 105 and
                        // 106 both get HotBookAdapter, and a type not listed, such as 999, falls
                        // through to BookListAdapter.
                        when (recommendBlock.type) {
                            129 -> {
                                adapters += RecommendBlockAdapter(recommendBlock, section)
                            }
                            130 -> {
                                val adapter = SpecialBlockAdapter(recommendBlock).apply {
                                    // rankStart is the block's index within recommendBlocks.
                                    this.rankStart = index
                                    this.rankBase = androidx.work.z_2.h(index, recommends)
                                    this.sectionId = recommendBlock.sectionId.toString()
                                    this.onBannerItemListener = TaggedWrapper(this@BookStoreFragment, 22)
                                }
                                adapters += adapter
                            }
                            else -> {
                                val bindListener = BookStoreItemListener(this@BookStoreFragment, 1)
                                val bookAdapter: BaseBookAdapter = when (recommendBlock.type) {
                                    101 -> BookGridAdapter()
                                    103 -> HeaderBookAdapter()
                                    115 -> TopicGridDelegateAdapter(recommendBlock.extra)
                                    105, 106 -> HotBookAdapter()
                                    107 -> BookGridDelegateAdapter()
                                    108 -> MixedBookAdapter()
                                    109 -> BookStreamerAdapter(recommendBlock.extra)
                                    else -> BookListAdapter()
                                }.apply {
                                    this.rankStart = index
                                    this.rankBase = androidx.work.z_2.h(index, recommends)
                                    this.sectionId = recommendBlock.sectionId.toString()
                                    this.exposureListener = bindListener
                                    setItems(recommendBlock.books)
                                }
                                adapters += bookAdapter

                                // This is rewritten for every block in the else branch, so after
                                // the loop it holds the value for the last such block; blocks of
                                // type 129 or 130 leave it unchanged.
                                recommendPosition = androidx.work.z_2.h(index, recommends)
                            }
                        }
                    }
                    // Order sets screen position: the header and blocks come first, then the
                    // more-title row, and the load-more adapter last, so appended pages appear at
                    // the bottom.
                    mRecommendAdapter.addAdapters(adapters)
                    mRecommendAdapter.addAdapter(mMoreTitleAdapter)

                    // load more adapter
                    mLoadMoreAdapter.apply {
                        this.bookListener = BookStoreItemListener(this@BookStoreFragment, 0)
                        // With 4 blocks startIndex is 3; an empty list gives 0 instead of -1.
                        this.startIndex = if (recommends.isNotEmpty()) {
                            recommends.size - 1
                        } else 0
                        this.positionOffset = recommendPosition
                        this.source = "10000"
                    }
                    mRecommendAdapter.addAdapter(mLoadMoreAdapter)
                    // A single full notify follows the rebuild.
                    mRecommendAdapter.notifyDataSetChanged()
                }
            } else if (status != LoadingState && status is ErrorState) {
                binding.refreshLayout.setRefreshing(false)
                // mark the footer as failed
                val state = (mLoadMoreWrapper.target as FooterWrapperAdapter).state
                // The guard marks the footer failed only once. Starting from enabled=true and
                // failed=false: failed becomes true, showFailed is set, enabled becomes false, and
                // because it had been enabled, showNoMore is set as well.
                if (!state.failed) {
                    state.failed = true
                    val footerAdapter = state.listener.target as FooterWrapperAdapter
                    footerAdapter.showFailed = true
                    FooterWrapperAdapter.notifyFooterChanged(footerAdapter)
                    val failed = state.failed
                    val enabled = state.enabled
                    state.enabled = !failed
                    if (enabled && failed) {
                        (state.listener.target as FooterWrapperAdapter).showNoMore = true
                    }
                }
                // The toast text is built from the status's desc and code.
                val context = requireContext()
                val message = android.support.v4.media.session.a_2.i(context, status.desc, status.code)
                ToastUtil.show(requireContext(), message)
            }
        }

        // Handles pages from moreBooks: an empty list or EmptyState ends loading, a non-empty list
        // is appended, and an error marks the footer failed.
        val moreRecommends: (Resource<*>) -> Unit = { resource ->
            val status = resource.status
            if (status == SuccessState) {
                @Suppress("UNCHECKED_CAST")
                (resource.data as List<Nothing>?)?.let { books ->
                    if (books.isEmpty()) {
                        // no more books: disable loading and show the end footer
                        val footerAdapter = mLoadMoreWrapper.target as FooterWrapperAdapter
                        // The old enabled value decides whether the listener's target also gets
                        // showNoMore; footerAdapter gets it in every case.
                        val state = footerAdapter.state
                        val enabled = state.enabled
                        state.enabled = false
                        if (enabled) {
                            (state.listener.target as FooterWrapperAdapter).showNoMore = true
                        }
                        footerAdapter.showNoMore = true
                    } else {
                        // Only the first non-empty page sets the title block; later pages go
                        // straight to append. onRefresh empties books, so the check passes again
                        // after a refresh.
                        if (mLoadMoreAdapter.books.size == 0) {
                            // title block shown above the first page of more books
                            val recommendBlock = RecommendBlock(getString(R.string.store_more_title), "", listOf(), listOf(), 0, 0, 0, listOf(), listOf(), listOf(), "", "", 0, 0, listOf(), listOf(), listOf(), "", 0, 0, "", listOf(), listOf(), listOf(), "", listOf())
                            mMoreTitleAdapter.item = recommendBlock
                            mMoreTitleAdapter.notifyDataSetChanged()
                        }
                        mLoadMoreAdapter.books.addAll(books)
                        mLoadMoreAdapter.notifyDataSetChanged()
                    }
                }
            } else if (status != LoadingState) {
                // EmptyState ends loading the same way as an empty page.
                if (status == EmptyState) {
                    val footerAdapter = mLoadMoreWrapper.target as FooterWrapperAdapter
                    val state = footerAdapter.state
                    val enabled = state.enabled
                    state.enabled = false
                    if (enabled) {
                        (state.listener.target as FooterWrapperAdapter).showNoMore = true
                    }
                    footerAdapter.showNoMore = true
                } else if (status is ErrorState) {
                    val state = (mLoadMoreWrapper.target as FooterWrapperAdapter).state
                    if (!state.failed) {
                        state.failed = true
                        val footerAdapter = state.listener.target as FooterWrapperAdapter
                        footerAdapter.showFailed = true
                        FooterWrapperAdapter.notifyFooterChanged(footerAdapter)
                        val failed = state.failed
                        val enabled = state.enabled
                        state.enabled = !failed
                        if (enabled && failed) {
                            (state.listener.target as FooterWrapperAdapter).showNoMore = true
                        }
                    }
                }
            }
        }

        // The recommend stream is observed on the scheduler from of.c_2.a() and delivered to
        // homePage through BookStoreCallback.
        val homePageSource = io.reactivex.internal.operators.observable.i_2(mViewModel.recommend, 2)
                .b(of.c_2.a())
        val homePageDisposable = io.reactivex.internal.operators.observable.k_2(
                homePageSource,
                BookStoreCallback(homePage, 0),
                io.reactivex.internal.functions.b_2.d,
                io.reactivex.internal.functions.b_2.c
        ).d()
        // hide() keeps the subscriber from reaching the underlying subject. It is observed on the
        // same scheduler as the home stream.
        val moreBooksSource = mViewModel.moreBooks.hide()
                .observeOn(of.c_2.a())
        val moreBooksDisposable = io.reactivex.internal.operators.observable.k_2(
                moreBooksSource,
                BookStoreCallback(moreRecommends, 1),
                io.reactivex.internal.functions.b_2.d,
                io.reactivex.internal.functions.b_2.c
        ).d()
        // Both subscriptions go into disposables, which onDestroyView clears.
        disposables.d(homePageDisposable, moreBooksDisposable)

        // Resets the footer to its initial enabled, not-failed state before reloading. Without
        // this, the !failed guard would stop a later error from being shown, and a disabled footer
        // would stop further loading.
        val onRefresh: (Unit) -> Unit = {
            mLoadMoreAdapter.books.clear()
            mLoadMoreAdapter.notifyDataSetChanged()
            val footerAdapter = mLoadMoreWrapper.target as FooterWrapperAdapter
            footerAdapter.state.failed = false
            footerAdapter.state.enabled = true
            footerAdapter.showFailed = false
            footerAdapter.showNoMore = false
            FooterWrapperAdapter.notifyFooterChanged(footerAdapter)
            mViewModel.dispose()
            mViewModel.requestHomeData(true)
        }
        // Subscribes onRefresh to events from refreshLayout and keeps the subscription in
        // disposables with the others.
        disposables.b(
                com.facebook.appevents.cloudbridge.c_2.m(binding.refreshLayout)
                        .e(
                                BookStoreCallback(onRefresh, 2),
                                io.reactivex.internal.functions.b_2.e,
                                io.reactivex.internal.functions.b_2.d
                        )
        )
    }

}
