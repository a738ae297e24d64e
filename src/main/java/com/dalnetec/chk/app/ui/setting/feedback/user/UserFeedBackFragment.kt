/*
 * Shows the user's feedback entries as a paged list, with pull-to-refresh, load-more, a status
 * view for empty and error cases, and buttons to open an entry's link or submit new feedback.
 * Requests go to the view model with an item offset, and every result comes back on the main
 * thread through the view model's subject into setupFeedList. Whether the refresh spinner is
 * showing when a result arrives decides whether it replaces the list or is appended to it. Leaving
 * for another screen sets shouldRefresh, so onResume reloads from offset 0.
 */
package com.dalnetec.chk.app.ui.setting.feedback.user

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.setting.feedback.submit.SubmitFeedBackActivity
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import resource.Resource as ComponentResource
import resource.EmptyState
import resource.ErrorState
import resource.SuccessState
import com.evbetor.app.injection.StoreProvider
import model.UserFeedBack as AppFeedBack
import databinding.CqscUserFeedBackFragBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import app.ui.status.StatusViewHelper

class UserFeedBackFragment : Fragment() {

    private var binding: CqscUserFeedBackFragBinding? = null
    val mViewModel by lazy {
        UserFeedBackViewModel(StoreProvider.createRankingRepository())
    }
    private lateinit var mStateHelper: StatusViewHelper
    private var shouldRefresh = false
    val adapter = UserFeedBackAdapter()

    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = inflater.inflate(R.layout.cqsc_user_feed_back_frag, container, false)
        binding = CqscUserFeedBackFragBinding.bind(inflate)
        // The request starts before onViewCreated subscribes; the result is not lost because
        // feedSubject is a BehaviorSubject and replays its latest value to the new subscriber.
        mViewModel.requestFeedListList(0)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The spinner is reset while binding is still set, because binding is cleared just below.
        binding!!.userFeedRefresh.isRefreshing = false
        super.onDestroyView()
        binding = null
        mViewModel.clear()
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        if (shouldRefresh) {
            mViewModel.requestFeedListList(0)
            // Showing the spinner makes setupFeedList replace the old list with this offset-0
            // result instead of appending to it.
            binding!!.userFeedRefresh.isRefreshing = true
            shouldRefresh = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.feedSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setupFeedList)
                .addTo(disposables)

        binding!!.toolbarTitle.text = getString(R.string.use_feed_toobar_title)
        binding!!.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
        binding!!.toolbar.setNavigationOnClickListener { ActivityCompat.finishAfterTransition(requireActivity()) }

        binding!!.userFeedList.layoutManager = LinearLayoutManager(requireContext())
        binding!!.userFeedList.adapter = adapter
        binding!!.userFeedRefresh.refreshes().doOnNext { mViewModel.requestFeedListList(0) }.subscribe()
                .addTo(disposables)
        binding!!.userFeedRefresh.setScollUpChild(binding!!.userFeedList)
        //set status view helper
        mStateHelper = StatusViewHelper(binding!!.userFeedStatus).apply {
            setEmptyState(R.drawable.ic_empty_common, getString(R.string.feed_back_empty))
            showErrorWith(getString(R.string.state_error)) {
                mStateHelper.showLoading()
                mViewModel.requestFeedListList(0)
            }
        }

        // The offset is the number of items already loaded, so with 20 items shown the next
        // request is requestFeedListList(20).
        adapter.setOnLoadMoreListener({ mViewModel.requestFeedListList(adapter.data.size) }, binding!!.userFeedList)

        binding!!.userFeedList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(baseAdapter: BaseQuickAdapter<*, *>?, itemView: View?, position: Int) {
                // A position with no item yields null, and the click is then ignored.
                val feedBack = adapter.getItem(position) ?: return
                shouldRefresh = true
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(feedBack.link)))
            }
        })
        binding!!.userFeedList.addOnItemTouchListener(object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(baseAdapter: BaseQuickAdapter<*, *>?, itemView: View?, position: Int) {
                // The spinner is set before the request so the reply replaces the whole list.
                binding!!.userFeedRefresh.isRefreshing = true
                mViewModel.requestFeedListList(0)
            }
        })
        binding!!.feedBackSubmit.setOnClickListener {
            shouldRefresh = true
            val context = requireContext()
            context.startActivity(Intent(context, SubmitFeedBackActivity::class.java))
        }

    }

    private fun setupFeedList(resource: ComponentResource<List<AppFeedBack>>) {
        when (resource.status) {
            SuccessState -> {
                mStateHelper.showContent()
                // With the spinner showing this is a fresh load and the data replaces the list;
                // otherwise it is a further page and is appended.
                resource.data?.run {
                    if (binding!!.userFeedRefresh.isRefreshing) {
                        adapter.setNewData(this)
                    } else {
                        adapter.addData(this)
                        adapter.notifyDataSetChanged()
                    }
                }
                adapter.loadMoreComplete()
            }
            EmptyState -> {
                // An empty reply with nothing loaded means there is no feedback at all; with items
                // loaded it means there are no more pages, so load-more is ended.
                if (adapter.data.isEmpty()) {
                    mStateHelper.showEmpty()
                } else {
                    mStateHelper.showContent()
                    adapter.loadMoreEnd()
                }
            }
            is ErrorState -> {
                // The error view only covers the list when nothing is loaded; otherwise the loaded
                // items stay and the adapter marks only the failed load-more.
                if (adapter.data.size == 0) {
                    mStateHelper.showError()
                }
                adapter.loadMoreFail()
            }
            else -> {
            }
        }
        // Every outcome stops the spinner, so the next result is appended unless something sets
        // refreshing again.
        if (binding!!.userFeedRefresh.isRefreshing) {
            binding!!.userFeedRefresh.isRefreshing = false
        }
    }

}
