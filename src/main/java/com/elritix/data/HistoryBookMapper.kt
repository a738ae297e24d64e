/*
 * Builds a Book2 from a read-history item, pairing the converted book with a ReadProgress made
 * from the item's position and time fields.
 */
package com.elritix.data

import ai.ToastUtils
import model.Book2
import model.ReadProgress
import yd.ReadHistoryItem

internal object HistoryBookMapper : (ReadHistoryItem) -> Book2 {
    override fun invoke(it: ReadHistoryItem): Book2 {
        // Arguments are positional; the book id comes from the nested book, and status 1 maps to
        // true while any other value maps to false.
        return Book2(
            ToastUtils.toBook(it.book),
            ReadProgress(
                it.book.id,
                it.chapterId,
                it.chapterIndex,
                it.paragraphIndex,
                it.offset,
                it.updateTime,
                it.readTime,
                it.percent,
                it.version,
                it.status == 1,
                it.lastChapterName,
                it.lastChapterId
            )
        )
    }
}
