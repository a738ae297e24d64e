/*
 * Base adapter for shelf book lists that keeps a set of selected book ids and publishes the
 * selected count through selectedCountSubject, which starts at 0. Subclasses only bind rows and
 * switch the display mode. The three selection methods each update the set, publish a count and
 * refresh the affected rows.
 */
package com.dalnetec.chk.app.ui.bookshelf

import androidx.collection.ArraySet
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.reactivex.subjects.BehaviorSubject
import model.Book

abstract class AbsSelectAdapter() :
    BaseQuickAdapter<Book, BaseViewHolder>(mutableListOf()) {
    var selectMode = false
    val selectedIds = ArraySet<Int>(0)
    val selectedCountSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    abstract fun setDisplayMode(mode: Int)

    abstract fun bindItem(helper: BaseViewHolder, item: Book?)

    final override fun convert(helper: BaseViewHolder, item: Book) {
        bindItem(helper, item)
    }

    /**
     * position counts header views, so with one header, position 3 reads mData[2].
     */
    final override fun getItem(position: Int): Book {
        return mData[position - headerLayoutCount]
    }

    fun selectAll() {
        selectedIds.addAll(data.map { it.item.id })
        // Publishes data.size rather than selectedIds.size, so the two can differ when ids repeat.
        selectedCountSubject.onNext(data.size)
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selectedIds.clear()
        selectedCountSubject.onNext(0)
        notifyDataSetChanged()
    }

    fun toggleSelection(position: Int) {
        val item = getItem(position)
        if (selectedIds.contains(item.item.id)) {
            selectedIds.remove(item.item.id)
        } else {
            selectedIds.add(item.item.id)
        }
        selectedCountSubject.onNext(selectedIds.size)
        notifyItemChanged(position, position)
    }
}
