/*
 * Shows a paged list of activities with pull-to-refresh, load-more, and status views for loading,
 * empty and error. onAttach creates the view model and routes its offsetSubject through the
 * repository. Each result is wrapped as an empty, success or error Resource and posted to
 * stateSubject. onViewCreated builds the list and renders each state it reads from stateSubject.
 * The offset field carries the next page token: a success stores it, load-more sends it, and
 * refresh and retry restart from "0".
 */
package com.dalnetec.chk.app.ui.actcenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalnetec.chk.app.BindingPageFragment
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.ScrollableTab
import com.dalnetec.chk.app.ui.accountcenter.record.subscribe.ItemSpacingDecoration
import com.evbetor.app.injection.StoreProvider
import app.binding.ActCenterListBinding
import app.bookstore.adapter.ItemClickListener
import model.ActCenterPage
import resource.EmptyState
import resource.ErrorState
import resource.Resource
import resource.SuccessState
import app.ui.status.StatusViewHelper

class ActCenterFragment : BindingPageFragment<ActCenterListBinding>(), ScrollableTab {

    var viewModel: ActCenterViewModel? = null
    var statusController: StatusViewHelper? = null
    var adapter: ActCenterAdapter? = null

    /**
     * Token for the next page, set from nextOffset after each successful load and read by the
     * load-more listener.
     */
    var offset: String = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ActCenterListBinding {
        return ActCenterListBinding.bind(
                inflater.inflate(
                        R.layout.act_center_frag,
                        container,
                        false
                )
        )
    }

    override fun getPageName(): String = ""

    override fun scrollToTop() {
        binding!!.actCenterListView.smoothScrollToPosition(0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On an OK result for request code 100, the list is cleared before reloading from "0".
        // Clearing first makes the next success replace the rows rather than append, and it lets
        // an empty reply show the empty page.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            statusController?.showLoading()

            adapter?.setNewData(emptyList())
            viewModel?.loadPage("0")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val model = ActCenterViewModel(StoreProvider.createSettingsRepository())
        viewModel = model

        // The pipeline is registered with the view model through addDisposable, not with the
        // fragment's view disposables, so it is tied to the model rather than to the view.
        model.addDisposable(
                model.offsetSubject
                        .switchMapSingle { nextToken ->
                            model.benefitsRepository.requestActOperationAll(nextToken)
                                    .map<Resource<ActCenterPage>> {
                                        // A page with no items becomes EmptyState, which the view
                                        // reads either as an empty list or as the end of paging.
                                        if (it.items.isEmpty()) {
                                            Resource(EmptyState, null)
                                        } else {
                                            Resource(SuccessState, it)
                                        }
                                    }.onErrorReturn {
                                        // Turns the failure into an error code and description
                                        val code = androidx.work.impl.e_2.e(it, "it", it)
                                        val desc = androidx.work.impl.e_2.q("desc", it)
                                        Resource(ErrorState(code, desc), null)
                                    }
                        }.subscribe {
                            // Failures arrive here as ordinary ErrorState items through
                            // onErrorReturn, so a failed request does not end this subscription.
                            model.stateSubject.onNext(it)
                        }
        )

        // The first page is requested as soon as the pipeline exists.
        model.loadPage("0")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.e()
    }

    override fun onDetach() {
        super.onDetach()
        viewModel!!.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = ActCenterAdapter()
        // Stable ids come from the adapter's getItemId.
        adapter!!.setHasStableIds(true)
        adapter!!.setNewData(arrayListOf())
        val listView = binding!!.actCenterListView
        listView.adapter = adapter
        listView.layoutManager = LinearLayoutManager(context)
        listView.addOnItemTouchListener(ItemClickListener(this, 4))
        // Load-more sends the offset saved from the last successful page.
        adapter!!.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            viewModel!!.loadPage(offset)
        }, listView)

        statusController = StatusViewHelper(binding!!.actCenterListStatus)
        statusController!!.setEmptyState(R.drawable.img_page_empty, getString(R.string.state_list_empty))
        statusController!!.showErrorWith(getString(R.string.state_error), ActCenterRetryListener(this))

        binding!!.actCenterListView.addItemDecoration(ItemSpacingDecoration(1))

        com.facebook.appevents.cloudbridge.c_2.m(binding!!.actCenterListRefresh)
                .subscribe {
                    // Refresh restarts paging at "0". The success handler then replaces the rows,
                    // because no load-more is pending.
                    offset = "0"
                    viewModel!!.loadPage(offset)
                }
        binding!!.actCenterListRefresh.setScollUpChild(binding!!.actCenterListView)

        disposables.b(
                viewModel!!.stateSubject
                        .hide()
                        .observeOn(of.c_2.a())
                        .subscribe {
                            when (val status = it.status) {
                                is SuccessState -> {
                                    val data = it.data
                                    data?.run {
                                        // The token is stored before the rows are shown; for
                                        // example, a nextOffset of 20 makes the next load-more
                                        // request "20".
                                        offset = nextOffset.toString()

                                        // isLoading is true only while a load-more is pending, so
                                        // load-more pages append, while first-page, refresh and
                                        // retry results replace the list.
                                        if (adapter!!.isLoading) {
                                            adapter!!.addData(data.items)
                                        } else {
                                            adapter!!.setNewData(data.items)
                                        }
                                    }
                                    adapter!!.loadMoreComplete()
                                    statusController!!.showContent()
                                }
                                is ErrorState -> {
                                    val error =
                                            android.support.v4.media.session.a_2.i(requireContext(), status.desc, status.code)
                                    statusController!!.setErrorDesc(error)
                                    statusController!!.showError()
                                    // This ends the pending load-more in its failed state while
                                    // the error view shows the message.
                                    adapter!!.loadMoreFail()
                                }

                                is EmptyState -> {
                                    // An empty reply with no rows on screen shows the empty page;
                                    // after earlier pages it marks the end of the list instead. In
                                    // both cases load-more is then switched off.
                                    if (adapter!!.data.size == 0) {
                                        statusController!!.showEmpty()
                                    } else {
                                        statusController!!.showContent()
                                        adapter!!.loadMoreEnd()
                                    }
                                    adapter!!.setEnableLoadMore(false)
                                }
                            }
                            // Every state, including errors and empty replies, stops the refresh
                            // spinner.
                            binding!!.actCenterListRefresh.isRefreshing = false
                        }
        )
    }
}
