/*
 * Converts a network today-books model into the TodayBooks entity, wrapping each item's cover URL
 * in CoverUrl and copying id, name, synopsis and content across unchanged.
 */
package com.elritix.data

import com.elritix.data.network.model.BookDetailTodayBookModel
import entity.CoverUrl
import entity.TodayBook
import entity.TodayBooks

object BookDetailTodayBooksMapper : (BookDetailTodayBookModel) -> TodayBooks {

    override fun invoke(today: BookDetailTodayBookModel): TodayBooks {
        return TodayBooks(
            data = today.data.map {
                TodayBook(
                    CoverUrl(it.cover.url), it.id, it.name, it.synopsis
                )
            },
            content = today.content
        )
    }
}
