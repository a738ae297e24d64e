/*
 * Builds a Page of ReserveChapter from a paged network model, copying each item's eight fields and
 * the page's pageSize, max and total unchanged.
 */
package com.elritix.data

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.ReserveChapterModel
import oe.Page
import oe.ReserveChapter

internal object ReserveChapterMapper :
    (PaginationModel<ReserveChapterModel>) -> Page<ReserveChapter> {
    override fun invoke(it: PaginationModel<ReserveChapterModel>): Page<ReserveChapter> {
        // The Page is built directly rather than through MessageMapper.toPage; an empty list
        // yields a Page with no items but the model's paging values.
        return Page(
            list = it.list.map { item ->
                ReserveChapter(
                    id = item.id,
                    pic = item.pic,
                    errorCount = item.errorCount,
                    audit = item.audit,
                    bookId = item.bookId,
                    bookName = item.bookName,
                    customer = item.customer,
                    nickName = item.nickName
                )
            },
            pageSize = it.pageSize,
            max = it.max,
            total = it.total
        )
    }
}
