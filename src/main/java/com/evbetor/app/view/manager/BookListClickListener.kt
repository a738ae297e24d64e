/*
 * Handles taps on a DialogType6 book list. Tapping a row opens that book's detail page. Tapping a
 * row's btn_add_library child runs a DeferredAction for the book's id on the background scheduler,
 * and the owner's view model keeps the subscription.
 */
package com.evbetor.app.view.manager

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalnetec.chk.app.DeferredAction
import com.dalnetec.chk.app.R

import app.database.query.AppConstants

import scheduler.AppSchedulers as SchedulerProvider

class BookListClickListener(val owner: DialogType6) : BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // With no adapter the id falls back to 0, which is still opened. The Long is narrowed to
        // Int, so 4294967297L becomes 1.
        val id = owner.bookListAdapter?.getItemId(position) ?: 0L
        AppConstants.openBookDetail(owner.requireContext(), id.toInt())
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Any other child view of the row is ignored.
        if (view.id != R.id.btn_add_library) return
        val model = owner.viewModel
        // The id is narrowed to Int just as in onItemClick, with 0 when there is no adapter.
        val id = owner.bookListAdapter?.getItemId(position)?.toInt() ?: 0
        model.addDisposable(
            io.reactivex.internal.operators.completable.d_2(DeferredAction(model, id, 2), 1)
                .h(SchedulerProvider.background).f()
        )

    }
}
