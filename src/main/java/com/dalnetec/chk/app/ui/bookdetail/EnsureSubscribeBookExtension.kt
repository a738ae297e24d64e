/*
 * Applies a BookExtension to the screen: it stores isInBookshelf in activity.isAdded, which
 * EnsureSubscribeAdd later reads to choose between add and remove, labels viewAdd to match, and
 * offers continue reading only when lastReadChapter is non-empty.
 */
package com.dalnetec.chk.app.ui.bookdetail

import com.dalnetec.chk.app.R
import com.elritix.domain.model.BookExtension

internal class EnsureSubscribeBookExtension(private val activity: BookDetailActivity) :
    (BookExtension) -> Unit {
    override fun invoke(extension: BookExtension) {

        activity.isAdded = extension.isInBookshelf
        if (activity.isAdded) {
            activity.viewAdd.text = activity.getString(R.string.detail_already_detail)
        } else {
            activity.viewAdd.text = activity.getString(R.string.add_to_bookshelf)
        }
        activity.viewRead.text = if (extension.lastReadChapter.isEmpty()) activity.getString(
            R.string.start_reading
        ) else activity.getString(
            R.string.continue_reading
        )
    }
}
