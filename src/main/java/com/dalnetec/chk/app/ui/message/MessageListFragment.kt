/*
 * Shows a paged list of messages of one type, with pull-to-refresh, load-more, and an edit mode
 * for multi-select deletion. onViewCreated wires the views and then subscribes to four streams:
 * view-model list results, adapter selection counts, adapter edit-mode changes and view-model
 * delete results. Each subscription goes into `subscriptions`, which is cleared in onDestroyView.
 * A list result replaces the rows if it arrives during a pull-to-refresh and is appended
 * otherwise. The parent MessageFragment receives badge and select-all updates. A delete removes
 * the ids captured when it was sent.
 */
package com.dalnetec.chk.app.ui.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.accountcenter.record.subscribe.ItemSpacingDecoration
import resource.Resource as ComponentResource
import resource.ErrorState
import resource.LoadingState2
import resource.SuccessState
import com.evbetor.app.injection.StoreProvider
import com.evbetor.app.util.ToastUtil
import app.binding.MessageListBinding
import io.reactivex.disposables.CompositeDisposable
import app.bookstore.adapter.ItemClickListener
import model.MessageItem
import oe.Benefits
import model.MessageTabs
import app.ui.status.StatusViewHelper

class MessageListFragment : LazyLoadFragment() {
    /**
     * Created lazily on first access with a repository from StoreProvider.
     */
    private val mViewModel by lazy { MessageViewModel(StoreProvider.createRankingRepository()) }
    /**
     * Nulled only in onDestroy, and dereferenced with !! everywhere else.
     */
    private var binding: MessageListBinding? = null
    /**
     * Assigned from outside. Each use goes through ?.run, so while it is null, badge and
     * select-all updates are skipped.
     */
    var messageFragment: MessageFragment? = null
    /**
     * Null when the fragment has no arguments. loadData falls back to 1.
     */
    private val mType by lazy { arguments?.getInt("type", 1) }
    /**
     * Needs requireContext, so the first access must happen while the fragment is attached.
     */
    private val mAdapter by lazy { MessageListAdapter(requireContext()) }
    val adapter get() = mAdapter
    lateinit var mStateHelper: StatusViewHelper

    private val subscriptions = CompositeDisposable()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MessageListBinding.bind(inflater.inflate(R.layout.message_list_frag, container, false))
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.dispose()
        subscriptions.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One listener class serves both pull-to-refresh and load-more. A separate instance is
        // passed to each.
        binding!!.messageListRefresh.setScollUpChild(binding!!.messageListView)
        binding!!.messageListRefresh.setOnRefreshListener(MessageListRefreshListener(this))
        mAdapter.setHasStableIds(true)
        binding!!.messageListView.setAdapter(mAdapter)
        binding!!.messageListView.setLayoutManager(LinearLayoutManager(context))
        mAdapter.setOnLoadMoreListener(MessageListRefreshListener(this), binding!!.messageListView)
        mStateHelper = StatusViewHelper(binding!!.messageListStatus).apply {
            setEmptyState(
                R.drawable.img_shelf_empty, getString(R.string.empty_hint_text_common)
            )
            showErrorWith(getString(R.string.state_error), MessageClickListener(this@MessageListFragment, 5))
        }
        binding!!.messageListView.addItemDecoration(ItemSpacingDecoration(8))
        // Handles success, error and loading results. Any other status is ignored.
        mViewModel.dataSubject.hide().observeOn(of.c_2.a()).subscribe { resource: ComponentResource<*> ->
            if (resource.status == SuccessState) {
                val item: MessageTabs? = resource.data as MessageTabs?
                item?.let {
                    // For each tab with hasNew and type 2, this shows the parent's badge. If no
                    // tab matches, the badge is left as it was and is never hidden here.
                    messageFragment?.run {
                        item.tabs
                            .filter { it.hasNew && it.type == 2 }
                            .forEach {
                                if (badge.badgeView != null) {
                                    badge.badgeView.visibility = View.VISIBLE
                                }
                            }
                    }
                    mAdapter.loadMoreComplete()
                    // An empty page with no rows means there is no data, so the empty state is
                    // shown. An empty page after existing rows means paging has ended.
                    if (item.messages.isEmpty()) {
                        if (mAdapter.data.size == 0) {
                            mStateHelper.showEmpty()
                        } else {
                            mStateHelper.showContent()
                            mAdapter.loadMoreEnd()
                        }
                    } else {
                        mStateHelper.showContent()
                        // For example, with 20 rows shown, a 10-item result gives 10 rows during a
                        // refresh and 30 rows on load-more. The refresh flag must be read before
                        // it is cleared below.
                        if (binding!!.messageListRefresh.isRefreshing) {
                            mAdapter.setNewData(item.messages)
                        } else {
                            mAdapter.addData(item.messages)
                        }
                    }
                    binding!!.messageListRefresh.isRefreshing = false
                }
            } else if (resource.status is ErrorState) {
                val errorState = resource.status as ErrorState
                // The error view replaces the list only when there are no rows. Otherwise the rows
                // stay and only the toast appears.
                if (mAdapter.data.size == 0) mStateHelper.showError()
                val message: String = android.support.v4.media.session.a_2.i(requireContext(), errorState.desc, errorState.code)
                ToastUtil.showToast(context, message)
                mAdapter.loadMoreFail()
                binding!!.messageListRefresh.isRefreshing = false
            } else if (resource.status == LoadingState2) {
                mStateHelper.showLoading()
            }
        }.also {
            subscriptions.add(it)
        }
        // Example with 5 rows: 0 selected disables delete, 3 enables it with allSelected false,
        // and 5 sets allSelected true. The result is pushed to the parent's selectionSubject.
        mAdapter.countSubject.hide().observeOn(of.c_2.a()).subscribe { number: Int? ->
            number?.let {
                messageFragment?.run {
                    // Qualified because run makes MessageFragment the receiver. The size comes
                    // from this fragment's adapter.
                    val size: Int = this@MessageListFragment.mAdapter.data.size
                    if (number == 0) {
                        binding!!.allSelect.text = getString(R.string.mes_page_select_all)
                        allSelected = false
                        binding!!.mesDelAllSelected.isEnabled = false
                    } else {
                        binding!!.mesDelAllSelected.isEnabled = true
                        if (number != size) {
                            binding!!.allSelect.text = getString(R.string.mes_page_select_all)
                            allSelected = false
                        } else {
                            binding!!.allSelect.text = getString(R.string.mes_page_select_all)
                            allSelected = true
                        }
                    }
                    selectionSubject.onNext(allSelected)
                }
            }
        }.also {
            subscriptions.add(it)
        }
        // Carries edit mode. While it is true, refreshing and paging are disabled so the rows
        // cannot change during selection. A null value throws at b!!.
        mAdapter.selectionSubject.hide().observeOn(of.c_2.a()).subscribe { b: Boolean? ->
            binding!!.messageListRefresh.setEnabled(!b!!)
            mAdapter.setEnableLoadMore(!b)
        }.also {
            subscriptions.add(it)
        }
        mViewModel.delMessageSubject.hide().observeOn(of.c_2.a()).subscribe { messageResult: Benefits? ->
            if (messageResult != null) {
                if (messageResult.code == 200) {
                    // Despite its name, delIds collects the rows kept. For example, ids 1–4 with
                    // deletingIds {2,4} leave rows 1 and 3.
                    val delIds = ArrayList<MessageItem>()
                    val selectedIds = deletingIds
                    for (map in mAdapter.data) {
                        if (!selectedIds.contains(map.id)) {
                            delIds.add(map)
                        }
                    }
                    // The selection is cleared before the rows are replaced.
                    mAdapter.clearSelection()
                    mAdapter.setNewData(delIds)
                }
                ToastUtil.showToast(
                    requireContext(), android.support.v4.media.session.a_2.i(requireContext(), messageResult.desc, messageResult.code)
                )
            }
        }.also {
            subscriptions.add(it)
        }
        binding!!.messageListView.addOnItemTouchListener(ItemClickListener(this, 14))
    }

    override fun loadData() {
        // The type is stored in pageNumber before the request is made.
        mViewModel.pageNumber = mType ?: 1
        mViewModel.requestMessageList(0)
    }

    override val itemCount: Int
        get() = mAdapter.data.size

    /**
     * Emitting on selectionSubject triggers the subscription above that toggles refresh and
     * load-more.
     */
    override fun setEditMode(editMode: Boolean) {
        mAdapter.hideLogo = editMode
        mAdapter.selectionSubject.onNext(editMode)
        mAdapter.clearSelection()
    }

    /** The ids of the delete in flight; leaving edit mode clears the selection before it answers. */
    private var deletingIds: Set<Int> = emptySet()

    override fun deleteSelected() {
        // A copy of the selection is taken before the request is sent. With an empty selection, no
        // request is sent, but deletingIds still becomes empty.
        deletingIds = mAdapter.selectedIds.toSet()
        val selectedIds = ArrayList<Int>()
        mAdapter.selectedIds.forEach { id -> selectedIds.add(id) }
        if (!mAdapter.selectedIds.isEmpty()) {
            val intArray = selectedIds.toIntArray()
            mViewModel.delMessage(intArray)
        }
    }

    /**
     * Emitting the full row count drives the count subscription to set allSelected true. The
     * redraw then shows every row as checked.
     */
    override fun selectAll() {
        mAdapter.selectedIds.addAll(mAdapter.data.map { it.id })
        val integer = mAdapter.data.size
        mAdapter.countSubject.onNext(integer)
        mAdapter.notifyDataSetChanged()
    }

    override fun clearSelection() {
        mAdapter.clearSelection()
    }

    /**
     * Counts the adapter's `selected` collection, not `selectedIds`.
     */
    override fun selectionCount() = mAdapter.selected.size

    fun messageViewModel() = mViewModel

    fun messageAdapter() = mAdapter

}
