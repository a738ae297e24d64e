/*
 * Pairs each library row's converted book with a ReadProgress built from that row's fields, with
 * status 1 read as true. No row is dropped, so output size equals input size.
 */
package com.elritix.data

import converter.toBook
import model.Book2
import model.ReadProgress
import entity.LibraryItem

object GetBookLibraryLambda1 : Function1<List<LibraryItem>, List<Book2>> {
    override fun invoke(entity: List<LibraryItem>) : List<Book2> = entity.map {
        Book2(
            it.book.toBook(),
            ReadProgress(
                it.book.id, it.updateTime, it.chapterId, it.chapterIndex, it.chapterTitle, it.readTime, it.autoSubscribe, it.favorite,
                it.userId, it.status == 1, it.badge, it.extra
            )
        )
    }
}
