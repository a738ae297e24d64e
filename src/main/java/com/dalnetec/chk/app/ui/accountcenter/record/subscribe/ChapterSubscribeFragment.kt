/*
 * Shows a paged list of chapter subscription records for one book, with empty and error states
 * drawn by a StatusViewHelper. onAttach builds the RecordViewModel and asks for the first page at
 * offset 0 for the bookId read from the arguments. onViewCreated wires the adapter, the retry and
 * load-more callbacks, and subscribes on the main thread to the view model's record and error
 * subjects. Those results either fill the list or set the status view, and they close the
 * adapter's load-more state. onDestroyView drops the subscriptions and the view model's data, so
 * the next view starts from an empty list.
 */
package com.dalnetec.chk.app.ui.accountcenter.record.subscribe

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.RecordListBinding
import app.ui.status.StatusViewHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import app.bookstore.adapter.ItemClickListener
import com.dalnetec.chk.app.BindingPageFragment
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.accountcenter.record.RecordViewModel
import com.evbetor.app.injection.StoreProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class ChapterSubscribeFragment : BindingPageFragment<RecordListBinding>() {
    /**
     * Created in onAttach, which runs before onViewCreated, so the retry and load-more listeners
     * set up there can always use it.
     */
    private lateinit var viewModel: RecordViewModel

    private lateinit var recyclerView: RecyclerView
    val adapter = ChapterSubscribeAdapter()
    /**
     * Holds only the subscriptions made in onViewCreated; clear() rather than dispose() keeps the
     * container usable when the view is created again.
     */
    private val viewDisposables = CompositeDisposable()
    /**
     * Stays 0 when the arguments carry no BEAN_ID.
     */
    private var bookId: Int = 0
    private lateinit var statusHelper: StatusViewHelper

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RecordListBinding {
        return RecordListBinding.bind(inflater.inflate(R.layout.record_frag, container, false))
    }

    override fun getPageName(): String {
        return ""
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = RecordViewModel(StoreProvider.createCoreRepository())
        // With no BEAN_ID argument no first request is made here, and the list waits for a retry
        // or load-more.
        arguments?.getString(BEAN_ID)?.let {
            bookId = it.toInt()
            viewModel.requestChapterSubscribeData(0, bookId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewDisposables.clear()

        // Paired with the disposables above so a recreated view does not start from records held
        // for the previous one.
        viewModel.clearData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(R.id.record_list)
        val binding = binding!!
        binding.recordList.layoutManager = LinearLayoutManager(context)
        binding.recordList.adapter = adapter
        adapter.bindToRecyclerView(binding.recordList)
        adapter.disableLoadMoreIfNotFullPage()
        adapter.setEnableLoadMore(true)

        statusHelper = StatusViewHelper(binding.recordStatus)
        statusHelper.setEmptyState(
            R.drawable.img_order_empty,
            getString(R.string.account_state_empty_hint)
        )
        // Retry restarts from offset 0, so the result is not taken as a load-more page and
        // replaces the list.
        statusHelper.showErrorWith(
            getString(R.string.state_error_hint),
            View.OnClickListener {
                viewModel.requestChapterSubscribeData(0, bookId)
            })

        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // The offset is the number of rows already shown, e.g. 20 loaded rows ask for the page
            // starting at 20.
            viewModel.requestChapterSubscribeData(adapter.data.size, bookId)
        }, recyclerView)

        // A batch purchase row opens its log.
        recyclerView.addOnItemTouchListener(ItemClickListener(this, 2))

        viewDisposables.add(viewModel.chapterSubscribeSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                @Suppress("UNCHECKED_CAST") val list = result as List<RecordViewModel.Record>
                // A load-more page is appended; any other result replaces the whole list, so an
                // empty result shows the empty state even if rows were shown before.
                if (adapter.isLoading) adapter.addData(list) else adapter.replaceAll(list)
                if (adapter.data.isEmpty()) {
                    statusHelper.showEmpty()
                } else {
                    statusHelper.showContent()
                }
                // Ends the adapter's loading state, so isLoading is false for the next result and
                // a further scroll can trigger load-more again.
                adapter.loadMoreComplete()
            })

        viewDisposables.add(viewModel.errorSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // An error only replaces the screen when nothing is shown yet; with rows present
                // they stay visible and only the footer reports the failure.
                if (adapter.data.isEmpty()) {
                    statusHelper.showError()
                } else {
                    statusHelper.showContent()
                }
                // Marks the load-more footer as failed so the user can tap to request the same
                // offset again.
                adapter.loadMoreFail()
            })
    }

    companion object {
        const val BEAN_ID = "bookId"
    }
}
