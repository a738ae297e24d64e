/*
 * Toggles the current book's bookshelf membership on a click, choosing the direction from
 * activity.isAdded, which EnsureSubscribeBookExtension sets. Each branch builds a BookshelfTask
 * and a BookshelfTaskCallback with the same mode flag, hands the resulting disposable to the view
 * model, and relabels viewAdd; only the adding branch shows a toast.
 */
package com.dalnetec.chk.app.ui.bookdetail

import com.dalnetec.chk.app.R
import com.evbetor.app.util.ToastUtil
import io.reactivex.internal.operators.completable.a_2
import io.reactivex.internal.operators.completable.d_2
import scheduler.AppSchedulers

internal class EnsureSubscribeAdd(private val activity: BookDetailActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        if (activity.isAdded) {
            // Remove the book from the bookshelf
            val viewModel = activity.viewModel
            // Mode 0 is used for removal here, against 1 in the add branch, and the disposable is
            // registered through addDisposable on the view model.
            viewModel.addDisposable(
                a_2(d_2(BookshelfTask(viewModel, 0), 1), BookshelfTaskCallback(viewModel, 0), 0)
                    .h(AppSchedulers.background)
                    .f()
            )
            activity.viewAdd.text = activity.getString(R.string.add_to_bookshelf)
        } else {
            // Add the book to the bookshelf
            val viewModel = activity.viewModel
            viewModel.addDisposable(
                a_2(d_2(BookshelfTask(viewModel, 1), 1), BookshelfTaskCallback(viewModel, 1), 0)
                    .h(AppSchedulers.background)
                    .f()
            )
            activity.viewAdd.text = activity.getString(R.string.detail_already_detail)
            ToastUtil.showToast(
                activity,
                activity.getString(R.string.book_detail_add_shelf_success_tip)
            )
        }
    }
}
