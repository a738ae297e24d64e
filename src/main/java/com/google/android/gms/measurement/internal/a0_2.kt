package com.google.android.gms.measurement.internal

import android.content.Context
import group.deny.app.reader.ReaderActivity
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * App logic that R8 merged under a measurement name: a callback that does nothing (the type of
 * ReaderActivity.sNoopCallback), and the reader launcher with its default arguments.
 */
open class a0_2 : Consumer<Any?>, Action {
    override fun accept(t: Any?) {}
    override fun run() {}

    companion object {
        /**
         * ReaderActivity.start with its defaults: opens the book at the chapter, for the source.
         * The launcher, the start chapter or name, the position and the mask are not used.
         */
        @JvmStatic
        fun m(
            launcher: Any?,
            context: Context,
            bookId: Int,
            chapterId: Int,
            startChapter: Any?,
            source: String,
            position: String?,
            defaults: Int,
        ) {
            ReaderActivity.start(context, bookId, chapterId, null, source)
        }
    }
}
