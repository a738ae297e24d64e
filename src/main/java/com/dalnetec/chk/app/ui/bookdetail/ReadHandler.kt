/*
 * Opens the reader for the activity's book id, tagged with source "details" and position "2". The
 * book name is passed when loaded and is null otherwise.
 */
package com.dalnetec.chk.app.ui.bookdetail

import group.deny.app.reader.ReaderActivity

internal class ReadHandler(private val activity: BookDetailActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val context = activity
        val bookId = activity.bookId
        ReaderActivity.start(
            context,
            bookId,
            bookName = activity.book?.name,
            source = "details",
            position = "2"
        )
    }
}
