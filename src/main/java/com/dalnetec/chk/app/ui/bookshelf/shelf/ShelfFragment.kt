/*
 * Hosts the bookshelf list. It creates a ShelfViewModel on attach and starts loading at once. It
 * then wires the RecyclerView, the item touch listeners and the operation banner. ensureSubscribe
 * observes the view model's subjects on the main thread to refresh the rows and the banner, and
 * subscribes to the select-all and delete clicks. A login broadcast receiver lives from
 * onCreateView to onDestroyView, and the view model is disposed on detach, mirroring its creation.
 */
package com.dalnetec.chk.app.ui.bookshelf.shelf

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.work.ExistingWorkPolicy

import com.dalnetec.chk.app.ui.bookshelf.AbsSelectAdapter
import com.dalnetec.chk.app.ui.bookshelf.AbsSelectFragment
import com.dalnetec.chk.app.ui.bookshelf.GridSpacingDecoration
import com.dalnetec.chk.app.ui.bookshelf.readlog.ReadLogLongClickListener
import com.jakewharton.rxbinding3.view.clicks
import com.evbetor.app.injection.StoreProvider

import io.reactivex.android.schedulers.AndroidSchedulers

import app.bookstore.adapter.ItemClickListener
import model.Book

class ShelfFragment : AbsSelectFragment() {

    /**
     * Set in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: ShelfViewModel

    val loginReceiver = com.facebook.internal.d_2(this, 4)

    override fun createAdapter(): AbsSelectAdapter = ShelfAdapter()

    override fun setupListeners() {
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter
        adapter.openLoadAnimation()
        // Lets the header stay visible together with the empty view.
        adapter.setHeaderAndEmpty(true)

        val bookshelfDecoration = GridSpacingDecoration()
        recyclerView.addItemDecoration(bookshelfDecoration)
        recyclerView.addOnItemTouchListener(
            ItemClickListener(
                this, 6
            )
        )

        recyclerView.addOnItemTouchListener(
            ReadLogLongClickListener(
                this, 1
            )
        )
        // A handler of kind 10 serves as the banner listener; only its operation-click callback
        // does anything.
        mActOperationView.setOnItemClickListener(
            ShelfActionHandler(
                this,
                10
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A new view model is built on every attach, and loading starts here, before any view
        // exists.
        mViewModel = ShelfViewModel(
            StoreProvider.provideBookshelfRepository(),
            StoreProvider.provideBookRepository(),
            StoreProvider.provideOperationRepository()
        )
        mViewModel.loadShelf()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registered on every view creation and unregistered in onDestroyView, so the receiver is
        // registered once per view lifecycle.
        LocalBroadcastManager.getInstance(requireContext()).apply {
            registerReceiver(loginReceiver, IntentFilter("elritix.intent.action.USER_LOGIN"))
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        com.bumptech.glide.c_2.mWorkManager.a(
            "BookshelfPullWorker",
            ExistingWorkPolicy.REPLACE,
            com.bumptech.glide.c_2.c("BookshelfPullWorker", null)
        ).o()
    }

    /**
     * Each stream's disposable is passed to subscriptions. None is given an error consumer, so an
     * error in any stream is routed to RxJava's global error handler.
     */
    override fun ensureSubscribe() {
        val bookshelf = mViewModel.bookshelfSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FunctionConsumer(0, `ShelfFragment$ensureSubscribe$bookshelf$1`(this)))
        subscriptions.b(bookshelf)
        val actOperation = mViewModel.actOperationSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FunctionConsumer(1, `ShelfFragment$ensureSubscribe$actOperation$1`(this)))
        subscriptions.b(actOperation)
        subscriptions.b(
            mSelectAllGroup.clicks().subscribe(FunctionConsumer(2, `ShelfFragment$ensureSubscribe$1`(this)))
        )
        val libGradeBook = mViewModel.libGradeBookSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(FunctionConsumer(3, `ShelfFragment$ensureSubscribe$libGradeBook$1`(this)))
            .subscribe()
        subscriptions.b(libGradeBook)
        subscriptions.b(
            mDelete.clicks().subscribe(FunctionConsumer(4, `ShelfFragment$ensureSubscribe$2`(this)))
        )
    }

    /** Shows the shelf rows, or the empty view when there are none. */
    fun showBookshelf(books: List<Book>) = refreshData(books)

    override fun onDestroyView() {
        super.onDestroyView()
        // requireContext still succeeds here because the fragment stays attached until onDetach.
        LocalBroadcastManager.getInstance(requireContext()).apply {
            unregisterReceiver(loginReceiver)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Disposed in onDetach to match its creation in onAttach, and a later attach builds a
        // fresh view model.
        mViewModel.dispose()
    }

}
