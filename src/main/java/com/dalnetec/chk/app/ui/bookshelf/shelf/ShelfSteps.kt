package com.dalnetec.chk.app.ui.bookshelf.shelf

import android.view.View
import com.dalnetec.chk.app.ui.accountcenter.ActOperationItem
import com.dalnetec.chk.app.ui.bookshelf.BookshelfFragment
import com.elritix.domain.model.ActOperation
import model.Book

// The steps that ShelfFragment and ShelfActionHandler hand to FunctionConsumer.

/** The shelf rows: shown on the page. */
class `ShelfFragment$ensureSubscribe$bookshelf$1`(private val fragment: ShelfFragment) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(books: Any?): Any? {
        fragment.showBookshelf(books as List<Book>)
        return Unit
    }
}

/** The activity banners above the shelf; hidden when there are none. */
class `ShelfFragment$ensureSubscribe$actOperation$1`(private val fragment: ShelfFragment) : (Any?) -> Any? {
    override fun invoke(operations: Any?): Any? {
        val list = (operations as List<*>).map { ActOperationItem(it as ActOperation, 0) }
        fragment.mActOperationView.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        if (list.isNotEmpty()) fragment.mActOperationView.setData(list)
        return Unit
    }
}

/** Select-all click: selects every row, or clears the selection when all are selected. */
class `ShelfFragment$ensureSubscribe$1`(private val fragment: ShelfFragment) : (Any?) -> Any? {
    override fun invoke(click: Any?): Any? {
        if (fragment.mSelectAll.isChecked) fragment.mAdapter.clearSelection() else fragment.mAdapter.selectAll()
        return Unit
    }
}

/** The recommended books: the view model already placed them after the user's rows. */
class `ShelfFragment$ensureSubscribe$libGradeBook$1`(private val fragment: ShelfFragment) : (Any?) -> Any? {
    override fun invoke(grades: Any?): Any? = Unit
}

/** Delete click: takes the selected books off the shelf, pushes the shelf, leaves select mode. */
class `ShelfFragment$ensureSubscribe$2`(private val fragment: ShelfFragment) : (Any?) -> Any? {
    override fun invoke(click: Any?): Any? {
        val ids = fragment.mAdapter.selectedIds.toIntArray()
        if (ids.isNotEmpty()) {
            fragment.mViewModel.removeBooks(*ids)
            com.bumptech.glide.c_2.m()
        }
        (fragment.parentFragment as? BookshelfFragment)?.resetEditor()
        return Unit
    }
}

/** A dislike was sent; the row is already gone. */
class `ShelfViewModel$markUnlike$subscribe$1` private constructor() : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = Unit

    companion object {
        @JvmField
        val INSTANCE = `ShelfViewModel$markUnlike$subscribe$1`()
    }
}
