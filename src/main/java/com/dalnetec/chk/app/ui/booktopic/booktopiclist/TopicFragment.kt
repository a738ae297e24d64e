/*
 * Shows one book topic as a header with the topic's details above a refreshable list of its books.
 * It reads the topic id from its arguments, lazily builds a TopicViewModel with it, and pushes
 * into refreshSubject on attach and on each pull-to-refresh. Results come back on resultSubject
 * and, on the main thread, set the toolbar title, the header, the list rows, the refresh spinner
 * and the empty or error view. Row indexes arriving on shelfSubject mark a book as in the library
 * and redraw its row. Both subscriptions are made in onCreateView and cleared in onDestroyView.
 */
package com.dalnetec.chk.app.ui.booktopic.booktopiclist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.accountcenter.record.subscribe.ItemSpacingDecoration
import com.dalnetec.chk.app.view.LoadingDialog
import com.evbetor.app.injection.StoreProvider
import com.evbetor.app.util.ToastUtil
import app.binding.TopicListBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.bookstore.adapter.ItemClickListener
import entity.BookItem2
import model.BookTopic

class TopicFragment : Fragment() {

    /**
     * Assigned in onViewCreated and dismissed whenever a shelf update or shelf error arrives.
     */
    lateinit var mLoadingDialog: LoadingDialog
    val mAdapter by lazy { TopicAdapter() }

    private var topicId: Int = 0
    /**
     * Lazy, so the view model keeps whatever topicId holds on first access; onAttach assigns
     * topicId before it first reads mViewModel, and an earlier read would fix the id at 0.
     */
    val mViewModel by lazy {
        TopicViewModel(
            topicId,
            StoreProvider.createWalletRepository(),
            StoreProvider.createReaderRepository()
        )
    }
    /**
     * Cleared rather than disposed in onDestroyView, so the same container can take new
     * subscriptions when onCreateView runs again for a recreated view.
     */
    private val mDisposables by lazy { CompositeDisposable() }
    /**
     * Set in onCreateView and nulled only in onDestroy; the handlers dereference it with !! and
     * are cleared in onDestroyView, which runs before onDestroy.
     */
    private var binding: TopicListBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // A missing "id" argument gives 0, the same value TopicListActivity uses as
            // DEFAULT_ID.
            topicId = it.getInt("id", 0)
        }
        // This is the first read of mViewModel, so the view model is created here with the topicId
        // read just above.
        mViewModel.refreshSubject.onNext(0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDisposables.add(
            mViewModel.resultSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { result ->
                    when (result) {
                        is TopicSuccessResult -> {
                            val data = result.item
                            data.topic?.let { topic ->
                                binding!!.apply {
                                    toolbar.title = topic.title
                                    // The header is inflated and added only once; later results
                                    // rebind the existing view, found as the first child of the
                                    // adapter's header layout, so refreshes never stack extra
                                    // headers.
                                    if (mAdapter.headerLayoutCount == 0) {
                                        val headerView =
                                            LayoutInflater.from(requireContext()).inflate(
                                                R.layout.book_topic_item_header,
                                                topicList,
                                                false
                                            )
                                        bindHeaderView(headerView, topic)
                                        mAdapter.addHeaderView(headerView)
                                    } else {
                                        val headerView = mAdapter.headerLayout.getChildAt(0)
                                        bindHeaderView(headerView, topic)
                                    }
                                }
                            }
                            val books = data.books
                            // While a load-more is in progress the page is appended; otherwise the
                            // result is a refresh, which replaces all rows and stops the spinner.
                            if (mAdapter.isLoading) {
                                mAdapter.addData(books)
                            } else {
                                mAdapter.setNewData(books)
                                binding!!.topicRefresh.isRefreshing = false
                            }
                            // An empty page tells the adapter there is nothing more to load; a
                            // non-empty one lets it ask for another page.
                            if (books.isEmpty()) {
                                mAdapter.loadMoreEnd()
                            } else {
                                mAdapter.loadMoreComplete()
                            }
                        }
                        // SECOND only turns the refresh spinner on.
                        TopicListItem.SECOND -> {
                            binding!!.topicRefresh.isRefreshing = true
                        }
                        // FIRST, which TopicStateLoader emits for a topic with no books, stops the
                        // spinner and shows the common empty layout; empty views are enabled only
                        // here and on error, after being switched off in onViewCreated.
                        TopicListItem.FIRST -> {
                            binding!!.topicRefresh.isRefreshing = false
                            mAdapter.isUseEmpty(true)
                            mAdapter.setEmptyView(
                                R.layout.layout_empty_common,
                                binding!!.topicList
                            )
                        }

                        is TopicErrorResult -> {
                            // A failed load-more keeps the rows already shown and marks only the
                            // load-more footer as failed, while a failed refresh replaces the list
                            // with the error layout.
                            if (mAdapter.isLoading) {
                                mAdapter.loadMoreFail()
                            } else {
                                binding!!.topicRefresh.isRefreshing = false
                                mAdapter.isUseEmpty(true)
                                mAdapter.setEmptyView(
                                    R.layout.layout_error_common,
                                    binding!!.topicList
                                )
                            }
                        }
                    }
                }
                .subscribe()
        )

        mDisposables.add(
            mViewModel.shelfSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // The emitted value is an index into the adapter's data, and that entry is
                    // cast to BookItem2.
                    mLoadingDialog.dismiss()
                    (mAdapter.data[it] as BookItem2).inLibrary = true
                    // Adapter positions count header rows before data rows, so with one header,
                    // data index 3 is redrawn at position 4.
                    mAdapter.notifyItemChanged(if (mAdapter.headerLayoutCount > 0) it + mAdapter.headerLayoutCount else it)
                }
                .doOnError {
                    mLoadingDialog.dismiss()
                }
                .subscribe()
        )
        // The binding exists from here on, so onViewCreated can dereference it.
        binding = TopicListBinding.bind(inflater.inflate(R.layout.topic_frag, container, false))
        return binding!!.root
    }

    /**
     * Fills the header's four text views from the topic; used both for a newly inflated header and
     * for one being reused.
     */
    private fun bindHeaderView(headerView: View, topic: BookTopic) {
        val title = headerView.findViewById<TextView>(R.id.book_topic_header_item_title)
        val bookNum = headerView.findViewById<TextView>(R.id.book_topic_header_item_book_num)
        val readNum = headerView.findViewById<TextView>(R.id.book_topic_header_item_read_num)
        val subContent = headerView.findViewById<TextView>(R.id.book_topic_header_item_sub_content)
        title.text = topic.title
        // createTime is in seconds and formatDate takes milliseconds, so 1500 becomes 1500000; the
        // format string receives the book count and the formatted date.
        bookNum.text = String.format(
            requireContext().getString(R.string.book_topic_header_book_num),
            topic.bookCount,
            ToastUtil.formatDate(
                topic.createTime * 1000L,
                "yyyy-MM-dd"
            )
        )
        // The read count goes through formatCount before it is placed into the format string.
        readNum.text = String.format(
            requireContext().getString(R.string.book_topic_header_read_num),
            ToastUtil.formatCount(topic.readCount)
        )
        subContent.text = topic.summary

    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.clear()
        // Drops both subscriptions along with the view, so no handler touches views that no longer
        // exist; onCreateView subscribes again if the view is recreated.
        mDisposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.apply {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
            toolbar.setNavigationOnClickListener(BackClickListener(this@TopicFragment))
            mLoadingDialog = LoadingDialog(requireContext())
            topicList.layoutManager = LinearLayoutManager(requireContext())

            // Keeps the empty view hidden until a FIRST or error result turns it on, so the list
            // does not look empty before the first load finishes.
            mAdapter.isUseEmpty(false)
            topicList.adapter = mAdapter
            mAdapter.setEnableLoadMore(false)

            topicRefresh.setOnRefreshListener(::onRefresh)
            topicList.addOnItemTouchListener(ItemClickListener(this@TopicFragment, 10))
            topicList.addOnItemTouchListener(ShelfClickListener(this@TopicFragment))
            topicList.addItemDecoration(ItemSpacingDecoration(4))
        }
    }


    private fun onRefresh() {
        // Uses the same trigger as onAttach; the success, FIRST and error branches each turn the
        // spinner back off.
        mViewModel.refreshSubject.onNext(0)
    }
}
