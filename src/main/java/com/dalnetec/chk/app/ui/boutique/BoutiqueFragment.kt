/*
 * Shows a pull-to-refresh list of sections, driven by a view model whose requestSignal takes page
 * indexes and whose stateSignal carries loading, data or error states. onAttach builds the view
 * model and a chain that turns each requested index into a repository call, then requests page 0.
 * onCreateView wires the widgets and renders each state on the main thread through handleState,
 * which turns each data page into section adapters with spacerAdapter kept last. View
 * subscriptions end in onDestroyView, while the load chain lasts until onDetach.
 */
package com.dalnetec.chk.app.ui.boutique

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import callbacks.ActionCallback
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.ScrollableTab
import com.dalnetec.chk.app.ui.account.email.bindemail.BindEmailViewModelFactory
import com.evbetor.app.injection.StoreProvider
import com.evbetor.app.widget.NewStatusLayout
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout
import com.elritix.data.BookmarkDataRepository
import credentials.ErrorResolver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers
import sections.BookListSectionAdapter
import sections.BoutiqueSectionAdapter
import sections.NestedSectionAdapter
import app.ui.status.StatusViewHelper
import tracking.EventTracker
import util.DensityUtils as DisplayUtils

class BoutiqueFragment : Fragment(), ScrollableTab {

    /**
     * Resolved lazily through ViewModelProvider, so it is scoped to this fragment and created only
     * on first access.
     */
    val saViewModel: EventTracker by lazy {
        androidx.lifecycle.ViewModelProvider(this, BindEmailViewModelFactory(6)).get(EventTracker::class.java)
    }

    /**
     * Created in onAttach and disposed in onDetach; other members unwrap it with !! and assume it
     * exists in between.
     */
    var boutiqueViewModel: BoutiqueViewModel? = null

    /**
     * Holds only the view's subscriptions; onDestroyView clears it rather than disposing it, so a
     * recreated view can add to it again.
     */
    var disposables: CompositeDisposable? = null
    var statusHelper: StatusViewHelper? = null

    var adapter: BoutiqueDelegateAdapter? = null
    var spacerAdapter: LoadMoreFooterAdapter? = null
    var layoutManager: VirtualLayoutManager? = null

    var toolbar: Toolbar? = null
    var refreshLayout: ScrollChildSwipeRefreshLayout? = null
    var recyclerView: RecyclerView? = null
    var statusLayout: NewStatusLayout? = null

    var pendingRefresh = true
    /**
     * Running total of books across the loaded sections; set back to 0 whenever page 0 is
     * requested again.
     */
    var itemCount = 0

    /**
     * Far down the list, it jumps to position 12 first so the smooth scroll animates over at most
     * 12 items; from position 300 it snaps to 12, then glides to 0.
     */
    override fun scrollToTop() {
        val currentPos = layoutManager!!.findFirstVisibleItemPosition()
        if (currentPos > 12) recyclerView!!.scrollToPosition(12)
        recyclerView!!.smoothScrollToPosition(0)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        disposables = CompositeDisposable()
        val storeProvider = BookmarkDataRepository(StoreProvider.coreStore, 1)
        val viewModel = BoutiqueViewModel(storeProvider)
        boutiqueViewModel = viewModel

        // every requested page is loaded and published as a state
        val subscribe = viewModel.requestSignal
            .concatMapDelayError { index ->
                viewModel.repository.getChkBoutique(index as Int)
                    .map<BoutiqueItemBase> { list -> DataState(list as List<Any>) }
                    .onErrorReturn { ErrorState(ErrorResolver.resolve(it).code, ErrorResolver.resolve(it).desc) }
            }
            .startWith(BoutiqueItem.INSTANCE)
            .doOnNext { viewModel.stateSignal.onNext(it) }
            .subscribe()
        // The view model owns this chain, so it survives view recreation. Indexes load one at a
        // time in order, and a failed load becomes an ErrorState instead of ending the chain. The
        // first BoutiqueItem emission shows the loading view.
        viewModel.addDisposable(subscribe)

        // The first load starts at attach time, before any view exists.
        viewModel.requestSignal.onNext(0) //init load
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.chk_boutique_frag, container, false)

        // widget
        recyclerView = root.findViewById<View>(R.id.boutique_list_view) as RecyclerView
        refreshLayout = root.findViewById<View>(R.id.boutique_list_refresh) as ScrollChildSwipeRefreshLayout
        statusLayout = root.findViewById<View>(R.id.boutique_list_status) as NewStatusLayout
        toolbar = root.findViewById<View>(R.id.toolbar) as Toolbar

        // list
        refreshLayout!!.setProgressViewEndTarget(true, DisplayUtils.dpToPx(72))
        refreshLayout!!.setProgressViewOffset(true, 0, DisplayUtils.dpToPx(72))
        refreshLayout!!.setScollUpChild(recyclerView)
        toolbar!!.inflateMenu(R.menu.book_store)
        toolbar!!.setOnMenuItemClickListener(BoutiqueCallback(this, 6))
        recyclerView!!.addOnScrollListener(LoadMoreScrollListener(this))

        layoutManager = VirtualLayoutManager(requireContext())
        recyclerView!!.setLayoutManager(layoutManager)

        adapter = BoutiqueDelegateAdapter(layoutManager, true)

        recyclerView!!.setAdapter(adapter)
        recyclerView!!.addOnItemTouchListener(BoutiqueItemClickListener(this))

        // The footer spans the full width and is 100 pixels tall.
        val layoutParams = VirtualLayoutManager.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, 100
        )
        spacerAdapter = LoadMoreFooterAdapter(this, layoutParams)

        // The empty and error views are set up once per view, and a click on the error view
        // requests page 0 again.
        statusHelper = StatusViewHelper(statusLayout!!).apply {
            this.setEmptyState(R.drawable.img_page_empty, this@BoutiqueFragment.getString(R.string.state_list_empty))
            this.showErrorWith(this@BoutiqueFragment.getString(R.string.state_error_hint), RefreshClickListener(this@BoutiqueFragment))
        }

        // States are rendered on the main thread, and the subscription sits in the view's
        // disposables, so rendering stops when the view is destroyed.
        boutiqueViewModel!!.stateSignal.hide().observeOn(UiSchedulers.mainThread())
            .subscribe { handleState(it as BoutiqueItemBase) }
            .let(disposables!!::add)
        // Each emission built from the refresh layout restarts the list from page 0.
        disposables!!.add(
            com.facebook.appevents.cloudbridge.c_2.m(refreshLayout!!).subscribe {
                resetAndRefresh()
            }
        )

        return root
    }

    /**
     * itemCount is reset before page 0 is requested, so the new total counts only the fresh list.
     */
    private fun resetAndRefresh() {
        itemCount = 0
        boutiqueViewModel!!.requestSignal.onNext(0)
    }

    /**
     * Every branch ends by stopping the refresh spinner. An error shows the full error view only
     * while no adapters are present, so sections already on screen stay visible.
     */
    private fun handleState(state: BoutiqueItemBase) {
        val k = statusHelper
        when (state) {
            is BoutiqueItem -> {
                k!!.showLoading()
            }
            is DataState -> {
                k!!.showContent()
                val datas = state.data
                // A page that arrives during a pull-to-refresh replaces the list instead of being
                // appended to it.
                if (refreshLayout!!.isRefreshing) adapter!!.clear()

                // Removes the footer left by the previous page so it can be added again after the
                // new sections.
                adapter!!.removeLastAdapter()

                val adapters = mutableListOf<DelegateAdapter.Adapter<*>>()
                // The item type picks the section adapter: 2 builds a nested section that shares
                // the RecyclerView's pool, and 1 or any other value builds a book list.
                for ((index, item) in datas.withIndex()) {
                    item as oe.SelectedItem
                    val childViewPool = recyclerView!!.getRecycledViewPool()
                    val itemListener = ActionCallback(this, 24)
                    val delegateAdapter: BoutiqueSectionAdapter = when (item.type) {
                        1 -> BookListSectionAdapter().apply {
                            books = item.books
                            offset = org.spongycastle.i18n.a_2.k(index, datas)
                            notifyDataSetChanged()
                        }
                        2 -> NestedSectionAdapter().apply {
                            items = ArrayList()
                            boutique = item
                            viewPool = childViewPool
                            offset = org.spongycastle.i18n.a_2.k(index, datas)
                            items = item.items
                            notifyDataSetChanged()
                        }
                        else -> BookListSectionAdapter().apply {
                            books = item.books
                            offset = org.spongycastle.i18n.a_2.k(index, datas)
                            notifyDataSetChanged()
                        }
                    }

                    delegateAdapter.listener = itemListener
                    // The count grows by each section's books; sections with 10 and 6 books add
                    // 16.
                    itemCount += item.books.size
                    adapters += delegateAdapter
                }
                // The footer is added last, so it sits below every section.
                adapters += spacerAdapter!!
                adapter!!.addAdapters(adapters)
                adapter!!.notifyDataSetChanged()
            }
            is ErrorState -> {
                if (adapter!!.adaptersCount == 0) k!!.showError()
                android.support.v4.media.session.a_2.i(requireContext(), state.message, state.code)
                refreshLayout!!.setRefreshing(false)
            }
        }
        refreshLayout!!.setRefreshing(false)
    }

    /**
     * Only view-scoped subscriptions end here; the view model's load chain keeps running until
     * onDetach.
     */
    override fun onDestroyView() {
        disposables!!.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Ends the load chain registered in onAttach.
        boutiqueViewModel!!.dispose()
    }

}
