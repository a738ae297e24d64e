/*
 * Shows the read log as a selectable list on top of the shared select fragment. onAttach builds
 * the view model and starts loading before any view exists. onCreateView and onDestroyView
 * register and unregister a local login broadcast receiver, which ties that receiver to the view's
 * lifetime. ensureSubscribe wires delete results, select all and delete clicks to handlers and
 * keeps each disposable in subscriptions.
 */
package com.dalnetec.chk.app.ui.bookshelf.readlog

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.o_2
import app.bookstore.adapter.ItemClickListener
import com.dalnetec.chk.app.ui.bookdetail.index.FunctionConsumer
import com.dalnetec.chk.app.ui.bookshelf.AbsSelectAdapter
import com.dalnetec.chk.app.ui.bookshelf.AbsSelectFragment
import com.dalnetec.chk.app.ui.bookshelf.GridSpacingDecoration
import com.evbetor.app.injection.StoreProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.reactivex.android.schedulers.AndroidSchedulers
import com.jakewharton.rxbinding3.view.clicks

class ReadLogFragment : AbsSelectFragment() {

    /**
     * Assigned in onAttach. Reading it earlier throws UninitializedPropertyAccessException, and
     * ReadLogLongClickListener reads it to give the dialog its presenter.
     */
    lateinit var mViewModel: ReadLogViewModel

    /**
     * The same instance must reach both registerReceiver and unregisterReceiver.
     */
    val loginReceiver = com.facebook.internal.d_2(this, 3)

    override fun createAdapter(): AbsSelectAdapter = ReadLogAdapter()

    override fun setupListeners() {
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = o_2()
        recyclerView.adapter = adapter
        adapter.openLoadAnimation()
        adapter.setHeaderAndEmpty(true)
        recyclerView.addItemDecoration(GridSpacingDecoration())
        recyclerView.addOnItemTouchListener(ItemClickListener(this, 5))
        // Kind 0 makes the long-press listener cast this fragment to ReadLogFragment and open the
        // read log dialog.
        recyclerView.addOnItemTouchListener(ReadLogLongClickListener(this, 0))
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(loginReceiver, IntentFilter("elritix.intent.action.USER_LOGIN"))
        return super.onCreateView(layoutInflater, viewGroup, savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mViewModel = ReadLogViewModel(StoreProvider.createWalletRepository(), StoreProvider.createRankingRepository())
        // Each attach replaces the view model and starts a new load. The previous view model is
        // disposed in onDetach.
        mViewModel.requestReadLogList()
    }

    override fun ensureSubscribe() {
        val deleteResult = mViewModel.deleteResult
        // Delete results reach their handler on the main thread.
        subscriptions.b(
            androidx.work.impl.e_2.i(deleteResult, deleteResult, "hide(...)")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    FunctionConsumer(15, `ReadLogFragment$ensureSubscribe$bookshelf$1`(this)),
                    io.reactivex.internal.functions.b_2.e,
                    io.reactivex.internal.functions.b_2.d
                )
        )
        subscriptions.b(
            mSelectAllGroup.clicks()
                .subscribe(
                    FunctionConsumer(16, `ReadLogFragment$ensureSubscribe$1`(this)),
                    io.reactivex.internal.functions.b_2.e,
                    io.reactivex.internal.functions.b_2.d
                )
        )
        subscriptions.b(
            mDelete.clicks()
                .subscribe(
                    FunctionConsumer(17, `ReadLogFragment$ensureSubscribe$2`(this)),
                    io.reactivex.internal.functions.b_2.e,
                    io.reactivex.internal.functions.b_2.d
                )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onCreateView, so a recreated view registers again without
        // adding a second registration.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(loginReceiver)
    }

    override fun onDetach() {
        super.onDetach()
        // Disposes the view model created in onAttach, after the view has already been torn down.
        mViewModel.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        com.bumptech.glide.c_2.n()
    }
}
