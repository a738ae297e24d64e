package com.dalnetec.chk.app.ui.reader.dialog

import model.BookSubscription

/**
 * Extracts the ids of the chapters already bought from the book's subscription.
 */
internal object BatchSubscribeDisposable1 : Function1<BookSubscription, IntArray> {
    override fun invoke(it: BookSubscription): IntArray =
        it.chapterIds.split(",").mapNotNull { id -> id.trim().toIntOrNull() }.toIntArray()
}
