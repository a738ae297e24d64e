/*
 * Turns a paginated limited-free-book response into a HistoryPage, mapping each entry to
 * LimitedFreeBook and copying pages, total, current and pageSize from the page model.
 */
package com.elritix.data

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.LimitedFreeBookModel
import entity.HistoryPage
import entity.LimitedFreeBook

object LimitedFreeBookMapper : (PaginationModel<LimitedFreeBookModel>) -> HistoryPage {

    override fun invoke(totalPageModel: PaginationModel<LimitedFreeBookModel>): HistoryPage {
        // The final HistoryPage argument is null for every page built here.
        return totalPageModel.let { model ->
            HistoryPage(model.data.map {
                // A missing cover or missing URL becomes "" through orEmpty, so the entity's cover
                // is never null.
                LimitedFreeBook(
                    bookId = it.bookId,
                    bookName = it.bookName,
                    authorName = it.authorName,
                    cover = it.cover?.url.orEmpty(),
                    endDate = it.endDate,
                    category1Id = it.category1Id,
                    category1Name = it.category1Name,
                    category2Id = it.category2Id,
                    category2Name = it.category2Name,
                    bookShortIntro = it.bookShortIntro,
                    wordNumber = it.wordNumber
                )
            }, model.pages, model.total, model.current, model.pageSize, null)
        }
    }
}
