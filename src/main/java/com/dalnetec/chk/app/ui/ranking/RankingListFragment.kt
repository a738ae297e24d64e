/*
 * Shows one ranking list as a scrolling page with pull-to-refresh, a back-to-top button and a
 * status layout for loading, empty and error states. The type and section arrive as arguments in
 * onAttach and feed the lazily built RankingListLoader. onViewCreated asks the loader for data and
 * subscribes to its subject on the main thread, and every emitted resource goes through
 * setupRankingList. That method replaces the rows while refreshing and appends them otherwise.
 * Taps and row bindings are reported to the EventTracker with the type, position and numeric
 * section. The loader's work and the subscriptions are released in onDestroyView.
 */
package com.dalnetec.chk.app.ui.ranking

import analytics.AnalyticsEvents
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.account.email.bindemail.BindEmailViewModelFactory
import com.dalnetec.chk.app.ui.accountcenter.record.subscribe.ItemSpacingDecoration
import com.jakewharton.rxbinding3.view.clicks
import com.evbetor.app.injection.StoreProvider
import com.evbetor.app.util.ToastUtil
import com.elritix.data.RankDataRepository
import resource.Resource as ComponentResource
import resource.ErrorState
import resource.LoadingState
import resource.SuccessState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import model.RankingBook
import app.ui.status.StatusViewHelper
import tracking.EventTracker
import app.binding.RankingListBinding

class RankingListFragment : Fragment() {

    /**
     * Set in onCreateView, then cleared in onDestroyView and again in onDestroy.
     */
    var binding: RankingListBinding? = null

    /**
     * Comes from the "type" argument and is empty if that key is absent. It must be set before
     * viewModel, onResume or tracking read it, and onAttach sets it only when arguments exist.
     */
    lateinit var mType: String
    /**
     * Raw "section" argument; every use converts it with toIntOrNull, so a non-numeric value
     * becomes null.
     */
    private var section: String? = null
    /**
     * Vertical distance summed from onScrolled deltas. For example, scrolling down 300 and back up
     * 120 gives 180, and the button stays visible until the total drops to 0 or lower.
     */
    private var scrollY: Int = 0

    val adapter = RankingListAdapter()
    /**
     * Created in onViewCreated around the status layout; it switches between the loading, empty,
     * content and error views.
     */
    private lateinit var mStateHelper: StatusViewHelper
    /**
     * Built on first use, so mType must already be set from the arguments; a missing or
     * non-numeric section passes null.
     */
    val viewModel by lazy { RankingListLoader(RankDataRepository(StoreProvider.coreStore), mType, section?.toIntOrNull()) }
    private val disposables = CompositeDisposable()
    /**
     * Obtained lazily from this fragment's ViewModelProvider through BindEmailViewModelFactory(6),
     * so it is scoped to the fragment's ViewModelStore.
     */
    val saViewModel: EventTracker by lazy {
        ViewModelProvider(this, BindEmailViewModelFactory(6)).get(EventTracker::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without arguments neither field is assigned, so mType stays uninitialized.
        arguments?.let {
            mType = it.getString("type", "")
            section = it.getString("section")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to the container; the fragment manager adds the returned
        // root.
        binding = RankingListBinding.bind(inflater.inflate(R.layout.ranking_list_frag, container, false))
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here, before the binding is nulled, stops emissions and clicks from reaching
        // binding!! after the view is gone.
        viewModel.dispose()
        disposables.clear()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Logs a view of this ranking type each time the fragment resumes.
        AnalyticsEvents.trackRankingListView(mType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.requestRankingList()
        // hide() hands out the subject only as an Observable, so this subscriber cannot push into
        // it.
        disposables.add(
            viewModel.subject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { setupRankingList(it as ComponentResource<*>) })

        disposables.add(
            binding!!.toTopButton.clicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Jumps to the first row, hides the button and resets the tracked distance so
                    // the next scroll counts from 0.
                    binding!!.listView.scrollToPosition(0)
                    binding!!.toTopButton.visibility = View.GONE
                    scrollY = 0
                }
        )

        // Starts with an empty row list so that success pages can append to it.
        adapter.setNewData(mutableListOf())
        binding!!.refreshLayout.setScollUpChild(binding!!.listView)
        // A pull sets isRefreshing, which setupRankingList reads to replace the rows instead of
        // appending.
        binding!!.refreshLayout.setOnRefreshListener {
            viewModel.requestRankingList()
        }

        binding!!.listView.run {
            adapter = this@RankingListFragment.adapter
            layoutManager = LinearLayoutManager(this@RankingListFragment.context)
            addItemDecoration(ItemSpacingDecoration(12))
            addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    // Reports the tapped position with the type and the numeric section, which is
                    // null when the section is missing or not a number.
                    saViewModel.trackClickRankingList(mType, position, section?.toIntOrNull())
                }
            })
            addOnItemTouchListener(app.bookstore.adapter.ItemClickListener(this@RankingListFragment, 15))

            // Keeps the scrolled distance and shows the back-to-top button once the list has moved
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    this@RankingListFragment.scrollY += dy
                    binding!!.toTopButton.visibility =
                        if (this@RankingListFragment.scrollY > 0) View.VISIBLE else View.GONE
                }
            })
        }
        adapter.run {
            setEnableLoadMore(false)

            // Each bound row is reported as an exposure, so rebinding a row reports it again.
            setOnBindViewHolderListener { position ->
                saViewModel.trackRankingListExposure(mType, position, section?.toIntOrNull())
            }
        }

        mStateHelper = StatusViewHelper(binding!!.statusLayout)
        // Prepares the error view with the empty-list text and a retry action that shows loading
        // and requests the list again.
        mStateHelper.showErrorWith(getString(R.string.state_list_empty)) {
            mStateHelper.showLoading()
            viewModel.requestRankingList()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun setupRankingList(
        resource: ComponentResource<*>
    ) {
        // The ErrorState branch reads its message, so it is matched by type while the other states
        // are matched as objects.
        when (val status = resource.status) {
            SuccessState -> {
                // Unchecked cast, because the subject carries untyped resources; null data is
                // handled below as the end of the list.
                val books = resource.data as List<RankingBook>?
                if (books != null) {
                    // Ends any pending load-more before the rows change.
                    adapter.loadMoreComplete()
                    // An empty refresh clears the rows; otherwise an empty page with rows already
                    // shown means the end was reached, and with no rows it means nothing to show.
                    if (books.isEmpty()) {
                        if (binding!!.refreshLayout.isRefreshing) adapter.setNewData(mutableListOf())
                        if (adapter.data.size == 0) {
                            mStateHelper.showEmpty()
                        } else {
                            mStateHelper.showContent()
                            adapter.loadMoreEnd()
                        }
                    } else {
                        mStateHelper.showContent()
                        // A refresh swaps in the new page, so 20 rows on screen and a 10-book
                        // refresh leave 10. Otherwise the page is appended, giving 30.
                        if (binding!!.refreshLayout.isRefreshing) {
                            adapter.setNewData(books)
                        } else {
                            adapter.addData(books)
                        }
                    }
                } else {
                    // Null data marks the list as fully loaded and leaves the rows untouched.
                    adapter.loadMoreEnd()
                }
                // Stops the spinner only after the branches above have read isRefreshing to choose
                // between replacing and appending.
                binding!!.refreshLayout.isRefreshing = false
            }
            is ErrorState -> {
                // Shows the message as a toast and marks load-more as failed; the rows and the
                // status view stay as they were.
                ToastUtil.show(context, status.message)
                adapter.loadMoreFail()
                binding!!.refreshLayout.isRefreshing = false
            }
            LoadingState -> {
                mStateHelper.showLoading()
            }
        }
    }
}
