/*
 * Builds book-and-progress pairs for a history list from library rows. Each row's book is
 * converted, and its reading fields are copied into a ReadProgress, with status 1 becoming true.
 * Mapping runs before filtering, so every row is converted even if it is dropped afterward.
 */
package com.elritix.data

import converter.toBook
import model.Book2
import model.ReadProgress
import entity.LibraryItem

object GetBookHistorysLambda1 : Function1<List<LibraryItem>, List<Book2>> {
    override fun invoke(entity: List<LibraryItem>) : List<Book2> {
        return entity.map {
            Book2(
                it.book.toBook(),
                ReadProgress(
                    it.book.id, it.updateTime, it.chapterId, it.chapterIndex, it.chapterTitle, it.readTime, it.autoSubscribe, it.favorite,
                    it.userId, it.status == 1, it.badge, it.extra
                )
            )
        }.filter { it.progress.updateTime != 0 } // only entries with a recorded update time
    }
}
