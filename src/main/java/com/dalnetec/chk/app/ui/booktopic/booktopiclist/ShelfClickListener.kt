/*
 * Handles child clicks in the topic list. A tap on an item's shelf group shows a loading dialog,
 * then adds that item's book to the library on an IO thread and marks it as in the library.
 * Success pushes the clicked position to the view model's actionSubject, and failure dismisses the
 * dialog.
 */
package com.dalnetec.chk.app.ui.booktopic.booktopiclist

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.dalnetec.chk.app.R

import io.reactivex.schedulers.Schedulers

class ShelfClickListener(private val fragment: TopicFragment) : OnItemChildClickListener() {

    override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        when (view?.id) {
            R.id.topic_item_shelf_group -> {
                fragment.mLoadingDialog.message = fragment.getString(R.string.add_shelf_loading)
                fragment.mLoadingDialog.show()
                fragment.mViewModel.apply {
                    // The adapter's item id for this row is narrowed to Int and used as the book
                    // id.
                    val bookId = fragment.mAdapter.getItemId(position).toInt()
                    io.reactivex.Single.fromCallable { bookRepo.addToLibrary(bookId) }
                            .doOnSuccess { bookRepo.markInLibrary(bookId) }
                            .subscribeOn(Schedulers.io())
                            .subscribe({ actionSubject.onNext(position) }, { fragment.mLoadingDialog.dismiss() })
                            .let { addDisposable(it) }
                }
            }
        }
    }
}
