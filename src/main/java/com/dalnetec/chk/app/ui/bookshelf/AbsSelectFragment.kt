/*
 * Base fragment for a shelf page: it inflates the shelf layout once, caches the root view across
 * view recreations, and wires a subclass-made adapter to the select-all checkbox through the
 * adapter's selectedCountSubject. setSelectMode and refreshData keep a pinned book at the head of
 * the list outside select mode and out of the list inside it. viewMode 1 means the linear layout
 * and 2 the three-column grid; BookshelfFragment's listMode box is synced to this value when the
 * view is created. Subclasses supply the adapter, listeners and subscriptions.
 */
package com.dalnetec.chk.app.ui.bookshelf

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.MainActivity
import com.dalnetec.chk.app.ui.ScrollableTab
import com.dalnetec.chk.app.ui.widget.ActOperationBannerView
import com.dalnetec.chk.app.widget.EmptyView
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.disposables.a_2
import model.Book
import navigation.OnNavigationViewControl

abstract class AbsSelectFragment : Fragment(), ScrollableTab {

    /**
     * Created fresh in onAttach; onCreateView adds to it and onDestroyView calls e() on it.
     */
    lateinit var mSubscription: a_2
    lateinit var mRecyclerView: RecyclerView
    lateinit var mEmptyView: EmptyView
    lateinit var mAdapter: AbsSelectAdapter
    lateinit var mGridManager: GridLayoutManager
    lateinit var mListManager: LinearLayoutManager
    lateinit var bannerView: ActOperationBannerView
    lateinit var mSelectGroup: View
    lateinit var mSelectAll: CheckBox
    private lateinit var selectAllGroup: FrameLayout
    private lateinit var deleteGroup: FrameLayout
    /**
     * 2 matches the grid manager set in onCreateView; 1 selects the list manager.
     */
    var viewMode = 2
    // Names the page subclasses use for the fields above.
    val recyclerView get() = mRecyclerView
    val adapter get() = mAdapter
    val subscriptions get() = mSubscription
    val mSelectAllGroup get() = selectAllGroup
    /**
     * Renamed on the JVM because the default getter name would clash with getSelectGroup() below.
     */
    @get:JvmName("selectGroupValue")
    val selectGroup get() = mSelectGroup
    val mDelete get() = deleteGroup
    val mActOperationView get() = bannerView
    fun getSelectGroup() = mSelectGroup
    private var rootView: View? = null
    private var pinnedItem: Book? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mSubscription = a_2()
    }

    abstract fun createAdapter(): AbsSelectAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Setup runs only on the first call. Later calls return the cached view, so the
        // subscription below is not added again after onDestroyView.
        if (rootView == null) {
            val view = inflater.inflate(R.layout.chk_shelf_frag, container, false)
            mRecyclerView = view.findViewById(R.id.shelf_list)
            selectAllGroup = view.findViewById(R.id.select_all_group)
            deleteGroup = view.findViewById(R.id.shelf_delete)
            mSelectGroup = view.findViewById(R.id.select_group)
            mSelectAll = view.findViewById(R.id.select_all)
            bannerView = view.findViewById(R.id.shelf_act_operation_banner)
            mListManager = LinearLayoutManager(requireContext())
            mGridManager = GridLayoutManager(requireContext(), 3)
            mEmptyView = EmptyView(requireContext())
            mRecyclerView.layoutManager = mGridManager
            mAdapter = createAdapter()
            mAdapter.setEmptyView(mEmptyView)
            setupListeners()
            mSubscription.b(
                io.reactivex.internal.operators.observable.i_2(mAdapter.selectedCountSubject, 2)
                    .b(of.c_2.a())
                    .e(
                        {
                            // The box is checked when every item is selected or the list is empty:
                            // with five books, a count of 5 checks it and 4 clears it.
                            mSelectAll
                                .setChecked(
                                    it
                                            == mAdapter.data.size || mAdapter
                                        .data.size == 0
                                )
                        },
                        io.reactivex.internal.functions.b_2.e, io.reactivex.internal.functions.b_2.d
                    )
            )
            rootView = view
        }
        return rootView
    }

    /**
     * Detaches the cached root from its container so the next onCreateView can hand it out again,
     * since a view that still has a parent cannot be added elsewhere.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (rootView?.parent as ViewGroup?)?.removeView(rootView)
        mSubscription.e()
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Syncs the parent's list/grid toggle with this page's viewMode; any other value leaves it
        // untouched.
        if (parentFragment is BookshelfFragment) {
            val parent = parentFragment as BookshelfFragment
            if (viewMode == 1) {
                parent.listMode.setChecked(true)
            } else if (viewMode == 2) {
                parent.listMode.setChecked(false)
            }
        }
        ensureSubscribe()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    abstract fun ensureSubscribe()

    abstract fun setupListeners()

    fun setSelectMode(selectMode: Boolean) {
        // The pinned item is kept out of the list while selecting
        if (selectMode) {
            if (requireActivity() is OnNavigationViewControl)
                (requireActivity() as MainActivity).bottomNavigationBar.visibility =
                    View.GONE
            mSelectGroup.visibility = View.VISIBLE
            pinnedItem?.let { mAdapter.data.remove(it) }
        } else {
            if (requireActivity() is OnNavigationViewControl)
                (requireActivity() as MainActivity).bottomNavigationBar.visibility =
                    View.VISIBLE
            mSelectGroup.visibility = View.GONE
            mSelectAll.setChecked(false)
            // Reinserted at index 0, so the pinned book heads the list again after leaving select
            // mode.
            pinnedItem?.let { mAdapter.data.add(0, it) }
        }
        // selectMode is set before clearSelection so that its notifyDataSetChanged redraw binds
        // rows in the new mode and shows the pinned book removed or restored. It also publishes 0,
        // which unchecks select-all unless the list is empty.
        mAdapter.selectMode = selectMode
        mAdapter.clearSelection()
    }

    final override fun scrollToTop() {
        if (isResumed && mAdapter.itemCount > 0) {
            mRecyclerView.smoothScrollToPosition(0)
        }
    }

    final override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        mRecyclerView.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
        // Dispatches dy -24 (-75 + 51) to nested-scrolling parents now and +24 after 300 ms, so
        // the two offsets cancel out.
        mRecyclerView.dispatchNestedScroll(0, -75 + 51, 0, 0, null)
        mRecyclerView.stopNestedScroll()
        mRecyclerView.postOnAnimationDelayed(Runnable {
            mRecyclerView.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
            mRecyclerView.dispatchNestedScroll(0, 24, 0, 0, null)
        }, 300)
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    fun refreshData(data: List<Book>) {
        val oldData = mAdapter.data
        // Captured from the list before it is replaced. It is null when no current book is pinned,
        // and then setSelectMode adds and removes nothing.
        pinnedItem = oldData.firstOrNull { it.info.pinned }
        if (oldData.isEmpty()) {
            mAdapter.addData(data)
        } else {
            if (data.isNotEmpty()) {
                // With detectMoves true, moved books are reported as moves. When the new list is
                // empty, no diff runs and setNewData alone replaces the items.
                val diffResult = DiffUtil.calculateDiff(BookshelfDiffCallback().apply { oldList = oldData; newList = data }, true)
                diffResult.dispatchUpdatesTo(mAdapter)
            }
            mAdapter.setNewData(data)
        }
        mEmptyView.setStatus(
            EmptyView.Status.EMPTY, R.drawable.img_shelf_empty,
            getString(R.string.state_empty),
        )
    }
}
