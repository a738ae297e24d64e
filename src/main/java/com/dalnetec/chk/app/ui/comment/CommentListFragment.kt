/*
 * Shows a pageable comment list for one book, with pull-to-refresh and load-more. onAttach reads
 * the type and bookId arguments. The lazily built view model uses bookId, so it must first be
 * touched after onAttach. onViewCreated requests the first page, subscribes to view-model subjects
 * and wires the adapter and listeners. List results go through setupCommentList, which replaces or
 * appends items, and vote results update matching items in onVoteStatusChanged. All subscriptions
 * live in disposables and are cleared with the binding in onDestroyView.
 */
package com.dalnetec.chk.app.ui.comment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.bookdetail.index.FunctionConsumer
import com.dalnetec.chk.app.ui.bookdetail.topfans.TopFansViewModelFactory
import com.evbetor.app.util.ToastUtil
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.binding.CommentListBinding
import resource.Resource as ComponentResource
import resource.ErrorState
import resource.LoadingState2
import resource.SuccessState
import entity.Comment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.b_2
import io.reactivex.internal.operators.observable.k_2
import app.ui.status.StatusViewHelper
import app.wrapper2.TaggedWrapper

class CommentListFragment : Fragment() {
    /**
     * Built on first access from the hosting activity and a factory given bookId and 1, so it
     * needs bookId already read from the arguments.
     */
    internal val mViewModel: CommentListViewModel by lazy {
        TaggedWrapper(requireActivity(), TopFansViewModelFactory(bookId, 1)).getViewModel(CommentListViewModel::class.java)
    }
    /**
     * Created once per fragment instance, so it outlives each view and its items are cleared in
     * onViewCreated.
     */
    internal val adapter = CommentListAdapter()
    /**
     * Non-null only between onCreateView and onDestroyView, which is why later uses assert it.
     */
    private var binding: CommentListBinding? = null
    private val disposables = CompositeDisposable()

    /**
     * 0 selects loadMoreSubject as the list source and any other value selects commentListSubject.
     * It is also passed to every requestCommentList call.
     */
    internal var commentType = 0

    private var bookId = -1

    private lateinit var mStateHelper: StatusViewHelper



    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Missing keys leave type 0 and bookId -1.
        arguments?.let {
            commentType = it.getInt("type",0)
            bookId = it.getInt("bookId",-1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CommentListBinding.bind(inflater.inflate(R.layout.comment_list_frag, container, false))
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
        // clear() disposes the current subscriptions but keeps the container usable, so a
        // recreated view can add new ones.
        disposables.clear()
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Offset 0 asks for the first page.
        mViewModel.requestCommentList(0,commentType)
        if (commentType==0){
            disposables.add(mViewModel.loadMoreSubject.hide().observeOn(of.c_2.a())
                    .subscribe(FunctionConsumer(24) { setupCommentList(it as ComponentResource<List<Comment>>) }, b_2.e, b_2.d))
        }else{
            disposables.add(mViewModel.commentListSubject.hide().observeOn(of.c_2.a())
                    .subscribe(FunctionConsumer(25) { setupCommentList(it as ComponentResource<List<Comment>>) }, b_2.e, b_2.d))
        }

        // Any deletion event sets the activity result to RESULT_OK with comment_need_refresh true.
        disposables.add(mViewModel.commentDeletedSubject.hide().observeOn(of.c_2.a())
                .subscribe(FunctionConsumer(26, {
                    val data = Intent()
                    data.putExtra("comment_need_refresh", true)
                    requireActivity().setResult(Activity.RESULT_OK, data)
                }), b_2.e, b_2.d))

        disposables.add(k_2(mViewModel.voteStateSubject.hide().observeOn(of.c_2.a()),
                FunctionConsumer(27, { onVoteStatusChanged(it as ComponentResource<Int?>) }), b_2.d, b_2.c).d())

        // Drops items kept from an earlier view so the adapter's itemCount is 0 again and the
        // first empty page shows the empty state.
        adapter.data.clear()

        val binding = binding!!
        binding.refreshLayout.setScollUpChild(binding.listView)
        binding.refreshLayout.setOnRefreshListener(CommentListRefreshListener(this))
        binding.listView.setAdapter(adapter)
        binding.listView.setLayoutManager(LinearLayoutManager(context))
        binding.listView.addOnItemTouchListener(CommentItemClickListener(this))
        // Separate CommentListRefreshListener instances serve refresh and load-more, and both call
        // requestCommentList.
        adapter.setOnLoadMoreListener(CommentListRefreshListener(this), binding.listView)

        // The status helper wraps the status layout of this view's binding, so it is rebuilt for
        // every new view.
        mStateHelper = StatusViewHelper(binding.statusLayout)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * A successful empty page shows the empty state if the adapter has no items, and otherwise
     * ends load-more. Null data also ends load-more. Example: a refresh returning 20 comments
     * replaces the list, a later page of 20 grows it to 40, and a following empty page calls
     * loadMoreEnd.
     */
    private fun setupCommentList(resource: ComponentResource<List<Comment>>) {
        when (val status = resource.status) {
            SuccessState -> {
                resource.data?.let {
                    adapter.loadMoreComplete()
                    if (it.isEmpty()) {
                        if (adapter.itemCount == 0) {
                            mStateHelper.showEmpty()
                        } else {
                            adapter.loadMoreEnd()
                        }
                    } else {
                        mStateHelper.showContent()
                        // a refresh replaces the list, a load-more page is appended
                        if (binding!!.refreshLayout.isRefreshing) {
                            adapter.setNewData(it)
                        } else {
                            adapter.addData(it)
                        }
                    }
                } ?: adapter.loadMoreEnd()
                // The refresh spinner stops after every success, whatever the data was.
                binding!!.refreshLayout.isRefreshing = false
            }
            is ErrorState -> {
                // The toast text is derived from the error's message and code.
                val message = android.support.v4.media.session.a_2.i(requireContext(), status.message, status.code)
                ToastUtil.showToast(context, message)
                adapter.loadMoreFail()
                binding!!.refreshLayout.isRefreshing = false
                // The error state is shown even if items are already listed.
                mStateHelper.showError()
            }
            LoadingState2 -> {
                mStateHelper.showLoading()
            }
            else -> {
            }
        }
    }

    /**
     * The resource data is the id of the voted comment. On success, every item with that id gets
     * voteStatus 1 and one more like, for example likeCount 4 becoming 5. A null id matches
     * nothing, and the whole list is then redrawn.
     */
    private fun onVoteStatusChanged(resource: ComponentResource<Int?>) {
        val voteId = resource.data
        when (val it = resource.status) {
            is SuccessState -> {
                adapter.data.filter { voteId != null && it.id == voteId }.forEach {
                    it.voteStatus = 1
                    it.likeCount = it.likeCount + 1
                }
                adapter.notifyDataSetChanged()
            }
            is ErrorState -> {
                ToastUtil.showToast(context, android.support.v4.media.session.a_2.i(requireContext(), it.message, it.code))
            }
            else -> {
            }
        }
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
