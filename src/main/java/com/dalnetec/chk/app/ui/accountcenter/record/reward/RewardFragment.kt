/*
 * Shows a paged list of reward records from a RecordViewModel and switches between content, empty
 * and error states. onAttach builds the view model and asks for offset 0 before any view exists.
 * onViewCreated then wires the list adapter and subscribes on the main thread to rewardSubject for
 * batches and to errorSubject for failures. Load-more and retry send further requests back to the
 * same view model. Subscriptions are held in disposables4 and cleared together with the view.
 */
package com.dalnetec.chk.app.ui.accountcenter.record.reward

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.RecordListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalnetec.chk.app.BindingPageFragment
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.accountcenter.record.RecordViewModel
import com.evbetor.app.injection.StoreProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.ui.status.StatusViewHelper

class RewardFragment : BindingPageFragment<RecordListBinding>() {
    private lateinit var recyclerView: RecyclerView
    private val disposables4 = CompositeDisposable()
    private lateinit var viewModel: RecordViewModel
    lateinit var mStateHelper: StatusViewHelper

    override fun getPageName() = ""
    val adapter = RewardAdapter()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): RecordListBinding {
        return RecordListBinding.bind(inflater.inflate(R.layout.record_frag, parent, false))
    }

    fun getViewModel(): RecordViewModel {
        return viewModel
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = RecordViewModel(StoreProvider.createCoreRepository())
        viewModel.requestRewardData(0)
    }

    /**
     * Disposing here stops subject emissions from reaching the adapter and state helper of a view
     * that no longer exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables4.clear()
        viewModel.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.record_list)
        val b = binding!!
        b.recordList.layoutManager = LinearLayoutManager(context)
        b.recordList.adapter = adapter
        adapter.bindToRecyclerView(b.recordList)
        adapter.disableLoadMoreIfNotFullPage()
        adapter.setEnableLoadMore(true)
        // Load-more passes the number of rows loaded. The first load and the error retry pass 0.
        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { viewModel.loadMore(adapter.data.count { !it.isHeader }) }, recyclerView)
        // Each emission is one batch appended to what is already shown. An empty batch marks the
        // end, so no further load-more fires, and if nothing was ever loaded the empty state
        // appears.
        disposables4.add(viewModel.rewardSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe { result ->
            @Suppress("UNCHECKED_CAST") val data = result as List<RecordViewModel.Record>
            adapter.addData(data)
            if (adapter.data.isEmpty()) mStateHelper.showEmpty() else mStateHelper.showContent()
            if (data.isEmpty()) adapter.loadMoreEnd()
            else adapter.loadMoreComplete()
        })

        // With no rows yet, the whole page shows the error state with its retry. Otherwise only
        // the load-more footer fails, so that page can be requested again.
        disposables4.add(viewModel.errorSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (adapter.data.isEmpty()) {
                mStateHelper.showError()
            } else adapter.loadMoreFail()
        })
        mStateHelper = StatusViewHelper(b.recordStatus)
        mStateHelper.setEmptyState(R.drawable.img_order_empty, getString(R.string.account_state_empty_hint))
        mStateHelper.showErrorWith(getString(R.string.state_error_hint)) { v -> viewModel.requestRewardData(0) }
    }

}
