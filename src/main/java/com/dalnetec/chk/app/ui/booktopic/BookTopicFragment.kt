/*
 * Shows a paged list of book topics with pull-to-refresh and load-more. The view model is created
 * directly and sent offset 0 on attach. The view observes its selectionSubject and turns each
 * state into spinner, list, empty or error changes. The subscription is cleared and the view model
 * reset when the view is destroyed.
 */
package com.dalnetec.chk.app.ui.booktopic

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.credentials.v_2
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BookTopicListBinding
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.accountcenter.record.subscribe.ItemSpacingDecoration
import app.bookstore.adapter.ItemClickListener
import com.evbetor.app.injection.StoreProvider
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * 书单列表页面
 */
class BookTopicFragment : Fragment() {

    val mAdapter : BookTopicAdapter by lazy { BookTopicAdapter() }
    val mViewModel: BookTopicViewModel by lazy {
        BookTopicViewModel(StoreProvider.createReaderRepository())
    }
    private val mDisposables : CompositeDisposable by lazy { CompositeDisposable() }
    private var mBinding: BookTopicListBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Pushes offset 0 into offsetSubject before any view exists.
        mViewModel.offsetSubject.onNext(0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // observeOn moves each state onto the main thread, where the adapter and binding changes
        // below must run.
        val disposable = mViewModel.selectionSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { state ->
                when (state) {
                    BookTopicListItem.SECOND -> {
                        mBinding!!.bookTopicRefresh.isRefreshing = true
                    }
                    is BookTopicSuccess -> {
                        // isLoading is true while a load-more is pending, so that page is
                        // appended. Otherwise it is a first or refreshed page that replaces the
                        // list.
                        if (mAdapter.isLoading) {
                            mAdapter.addData(state.topics)
                        } else {
                            mAdapter.setNewData(state.topics)
                            mBinding!!.bookTopicRefresh.isRefreshing = false
                        }

                        //judge if load more is end
                        if (state.topics.isEmpty()) {
                            mAdapter.loadMoreEnd()
                        } else {
                            mAdapter.loadMoreComplete()
                        }
                    }
                    // FIRST means an empty first page: the list is cleared and the shared empty
                    // layout shown.
                    BookTopicListItem.FIRST -> {
                        mBinding!!.bookTopicRefresh.isRefreshing = false
                        mAdapter.setNewData(mutableListOf())
                        mAdapter.isUseEmpty(true)
                        mAdapter.setEmptyView(R.layout.layout_empty_common, mBinding!!.bookTopicList)
                    }
                    is BookTopicError -> {
                        // A failed load-more keeps the loaded rows and marks only the footer as
                        // failed. A failed first load shows the error layout instead.
                        if (mAdapter.isLoading) {
                            mAdapter.loadMoreFail()
                        } else {
                            mBinding!!.bookTopicRefresh.isRefreshing = false
                            mAdapter.isUseEmpty(true)
                            mAdapter.setEmptyView(R.layout.layout_error_common, mBinding!!.bookTopicList)
                        }
                    }
                }
            }
            .subscribe()

        // clear in onDestroyView drops this subscription but leaves mDisposables usable when the
        // view is created again.
        mDisposables.add(disposable)
        val binding = BookTopicListBinding.bind(inflater.inflate(R.layout.book_topic_frag, container, false))
        mBinding = binding

        return binding.rootView
    }

    override fun onDestroy() {
        super.onDestroy()

        mBinding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Pairs with onCreateView, so a recreated view subscribes again to a view model that has
        // been reset.
        mViewModel.reset()

        mDisposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        v_2.i(requireActivity().window, true)
        mBinding!!.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
        mBinding!!.toolbar.setNavigationOnClickListener(BookTopicNavigationClickListener(this))
        mBinding!!.bookTopicList.layoutManager = LinearLayoutManager(requireContext())
        // The empty view stays off until a FIRST or error state turns it on, so nothing empty
        // shows before the first result.
        mAdapter.isUseEmpty(false)
        mBinding!!.bookTopicList.adapter = mAdapter
        mAdapter.setEnableLoadMore(true)
        mAdapter.setOnLoadMoreListener(
            BookTopicRefreshListener(this)
        ,mBinding!!.bookTopicList
        )

        mBinding!!.bookTopicRefresh.setOnRefreshListener(BookTopicRefreshListener(this))
        mBinding!!.bookTopicList
            .addOnItemTouchListener(ItemClickListener(this, 9))
        mBinding!!.bookTopicList.addItemDecoration(ItemSpacingDecoration(3))
 
        // Each lifecycle override here and below forwards to FragmentTrackHelper for analytics
        // page tracking.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this);    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this);    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);    }
}
