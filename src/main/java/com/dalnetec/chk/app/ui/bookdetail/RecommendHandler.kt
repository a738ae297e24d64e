/*
 * Turns a Recommend result into adapter rows, with each book wrapped as a BookDetailItem carrying
 * the result's type.
 */
package com.dalnetec.chk.app.ui.bookdetail

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.elritix.domain.model.Recommend

internal class RecommendHandler(private val receiver: BookDetailActivity) : (Recommend) -> Unit {
    override fun invoke(result: Recommend) {
        val list = mutableListOf<MultiItemEntity>()
        val list1 = result.books.map { book ->
            val item = BookDetailItem()
            item.type = result.type
            item.book = book
            item as MultiItemEntity
        }
        // A result with no books adds nothing, not even a title. Otherwise the title comes first,
        // then the books, appended after existing rows as one section.
        if (result.books.isNotEmpty()) {
            list += SectionTitleItem(result.title)
            list += list1
            receiver.mAdapter.addData(list)
        }
    }
}
