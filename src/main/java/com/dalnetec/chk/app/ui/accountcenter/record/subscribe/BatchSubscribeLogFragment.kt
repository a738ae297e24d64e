/*
 * Shows the paged subscribe log of one book and batch, whose ids come from the "book_id" and
 * "batch_id" arguments. onAttach reads those ids, then creates the view model, builds a pipeline
 * from its request subject through the repository fetch to its result subject, and sends offset 0.
 * onViewCreated subscribes to that result subject on the main thread and tells a DataEvent batch
 * apart from the SubscribeRecordSingleton error marker. Retry and load-more feed new offsets back
 * into the request subject. The lifecycle overrides also report view creation, hiding, pause,
 * resume and visibility to FragmentTrackHelper.
 */
package com.dalnetec.chk.app.ui.accountcenter.record.subscribe

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalnetec.chk.app.R
import com.evbetor.app.injection.StoreProvider
import com.evbetor.app.widget.NewStatusLayout
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import java.util.concurrent.TimeUnit
import app.ui.status.StatusViewHelper

class BatchSubscribeLogFragment : Fragment() {

    /**
     * Both ids stay 0 when there are no arguments or a key is absent, since Bundle.getInt defaults
     * to 0.
     */
    private var bookId = 0
    private var batchId = 0
    /**
     * The lazy view model takes the ids at first access, which happens in onAttach after the
     * arguments are read. Touching it earlier would fix both ids at 0.
     */
    private val viewModel by lazy { BatchSubscribeLogViewModel(bookId, batchId, StoreProvider.createCoreRepository()) }

    lateinit var toolbar: Toolbar
    private lateinit var statusLayout: NewStatusLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: LogAdapter
    private lateinit var stateHelper: StatusViewHelper
    private val disposables = CompositeDisposable()
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let { args ->
            bookId = args.getInt("book_id")
            batchId = args.getInt("batch_id")
        }
        // Throttled page requests load the log; each result, or the error marker, goes to the result subject.
        val model = viewModel
        // Only the last request in any 200 ms burst passes. A retry and a load-more sent 100 ms
        // apart fetch only the later offset, and the first fetch starts about 200 ms after attach.
        val requests = model.requestSubject.debounce(200L, TimeUnit.MILLISECONDS)
        val events = io.reactivex.internal.operators.observable.p_2(requests, { page: Int ->
            io.reactivex.internal.operators.single.e_2(
                model.repository.fetchBatchSubscribeLog(model.bookId, model.batchId, page),
                { result -> DataEvent(result) },
                2
            ).e(SubscribeRecordSingleton.INSTANCE)
        }, 1)
        // This subscription is handed to the view model rather than to disposables, so
        // onDestroyView does not dispose it. Its lifetime is tied to the view model, which
        // onDetach clears.
        model.addDisposable(
            io.reactivex.internal.operators.observable.k_2(
                events,
                { event -> model.resultSubject.onNext(event) },
                Functions.emptyConsumer<Any?>(),
                Functions.EMPTY_ACTION
            ).subscribe()
        )
        viewModel.requestSubject.onNext(0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.batch_subscribe_log_frag, container, false)
    }

    /**
     * The view's result subscription is disposed first, so no result reaches views that are being
     * torn down.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        viewModel.clear()
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        statusLayout = view.findViewById(R.id.batch_log_statuslayout)
        recyclerView = view.findViewById(R.id.batch_log_list)
        // Inside apply the receiver is the adapter, so the qualified
        // this@BatchSubscribeLogFragment is what selects the fragment's recyclerView field.
        adapter = LogAdapter(R.layout.item_record_detail).apply {
            this@BatchSubscribeLogFragment.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            this@BatchSubscribeLogFragment.recyclerView.adapter = this
            setEnableLoadMore(true)
        }
        stateHelper = StatusViewHelper(statusLayout)
        stateHelper.setEmptyState(R.drawable.img_order_empty, getString(R.string.account_state_empty_hint))
        // Retry sends 0. Load-more below sends the number of rows loaded.
        stateHelper.showErrorWith(getString(R.string.state_error_hint)) { viewModel.requestSubject.onNext(0) }
        toolbar.setNavigationOnClickListener { requireActivity().finish() }
        // After two loaded pages of 20 rows each, this requests offset 40.
        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            viewModel.requestSubject.onNext(adapter.data.size)
        }, recyclerView)
        disposables.add(io.reactivex.internal.operators.observable.k_2(
            viewModel.resultSubject.hide()
                .observeOn(AndroidSchedulers.mainThread()),
            {
                // The error marker shows the full error state only when nothing is listed. With
                // rows already shown, it just fails the load-more footer so that page can be
                // retried.
                if (it is SubscribeRecordSingleton) {
                    if (adapter.data.isEmpty()) stateHelper.showError()
                    else adapter.loadMoreFail()
                } else if (it is DataEvent) {
                    // A batch is appended, and an empty one ends load-more. If the list is still
                    // empty, the empty state is shown, as when the very first page has no rows.
                    val data = it.items
                    adapter.addData(data)
                    if (adapter.data.isEmpty()) stateHelper.showEmpty()
                    else stateHelper.showContent()
                    if (data.isEmpty()) adapter.loadMoreEnd()
                    else adapter.loadMoreComplete()
                }
            },
            Functions.emptyConsumer<Any?>(),
            Functions.EMPTY_ACTION
        ).subscribe())
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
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
