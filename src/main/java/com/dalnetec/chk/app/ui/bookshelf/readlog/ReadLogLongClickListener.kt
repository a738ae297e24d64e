/*
 * Opens a bottom dialog for a long-pressed book, and kind selects which fragment the dialog
 * serves. Kind 0 casts the fragment to ReadLogFragment and shows a ReadLogDialog backed by its
 * view model. Any other kind casts it to ShelfFragment and shows a ShelfBookDialog, unless the
 * shelf's selection group is visible.
 */
package com.dalnetec.chk.app.ui.bookshelf.readlog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.bookshelf.AbsSelectFragment
import com.dalnetec.chk.app.ui.bookshelf.shelf.ShelfBookDialog
import com.dalnetec.chk.app.ui.bookshelf.shelf.ShelfBookItem
import com.dalnetec.chk.app.ui.bookshelf.shelf.ShelfFragment
import model.Book

class ReadLogLongClickListener(val fragment: AbsSelectFragment, val kind: Int) :
    OnItemLongClickListener() {

    override fun onSimpleItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (kind == 0) {
            val data = adapter.data
            // A position at or past the data size opens no dialog.
            if (data.size > position) {
                val readLogFragment = fragment as ReadLogFragment
                val dialog = ReadLogDialog(readLogFragment.requireContext(), R.style.BottomDialog)
                val item = data[position] as Book
                // Set before show, so the dialog's delete action has a presenter to call.
                dialog.presenter = readLogFragment.mViewModel
                dialog.show(item)
            }
            return
        }
        val shelfFragment = fragment as ShelfFragment
        // While selection is shown a long press does nothing, so the shelf dialog never opens
        // during selection.
        if (shelfFragment.getSelectGroup().visibility == View.VISIBLE) {
            return
        }
        val data = adapter.data
        if (data.size > position) {
            val dialog = ShelfBookDialog(
                shelfFragment.requireContext(),
                R.style.BottomDialog
            )
            val item = data[position] as Book
            val bookItem = ShelfBookItem(item, shelfFragment, position, dialog)
            dialog.presenter = shelfFragment.mViewModel
            dialog.show(item, bookItem)
        }
    }
}
