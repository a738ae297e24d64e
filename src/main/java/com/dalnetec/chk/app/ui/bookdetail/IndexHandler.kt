/*
 * Opens BookIndexActivity with the loaded book's id as the book_id extra. Nothing happens before
 * the book loads, and a loaded book with a null id throws.
 */
package com.dalnetec.chk.app.ui.bookdetail

import android.content.Intent
import com.dalnetec.chk.app.ui.bookdetail.index.BookIndexActivity

internal class IndexHandler(private val activity: BookDetailActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        activity.book?.let {
            activity.startActivity(
                Intent(activity, BookIndexActivity::class.java).apply {
                    putExtra("book_id", it.id!!)
                }
            )
        }
    }
}
