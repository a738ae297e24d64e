/*
 * Gives one object three Rx roles for a read log dialog action: a predicate, a mapping and a final
 * handler. The integer type picks the branch each role takes, so accept must receive the value
 * type its branch casts to.
 */
package com.dalnetec.chk.app.ui.bookshelf.readlog

import android.content.Intent
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.bookdetail.index.BookIndexActivity
import com.evbetor.app.util.ToastUtil
import model.Book
import app.database.query.AppConstants as Navigator
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Filter, mapping and handling steps of the read log dialog, chosen by [type].
 */
class ReadLogAction(val dialog: ReadLogDialog, val type: Int) :
    Predicate<Any>, Function<Any, Any>, Consumer<Any> {

    override fun accept(o: Any) {
        when (type) {
            2 -> {
                // Code 2 expects an Int book id. Any other value makes this cast throw.
                Navigator.openBookDetail(dialog.context, o as Int)
                dialog.dismiss()
            }
            4 -> {
            }
            5 -> {
                // Code 5 expects a set of book ids. All of them go to the presenter in one vararg
                // delete call.
                val bookIds = o as Set<Int>
                val presenter = dialog.presenter
                presenter.deleteReadLogBook(*bookIds.toIntArray())
                ToastUtil.show(
                    dialog.context,
                    dialog.context.getString(R.string.remove_read_log_hint) + dialog.book.bookItem.name
                )
                dialog.dismiss()
            }
            else -> {
                val book = o as Book
                val context = dialog.context
                val intent = Intent(context, BookIndexActivity::class.java)
                intent.putExtra("book_id", book.bookItem.id)
                context.startActivity(intent)
                dialog.dismiss()
            }
        }
    }

    override fun apply(o: Any): Any {
        return when (type) {
            // Codes 1 and 3 emit the book id, an Int of the kind code 2 casts to in accept. Every
            // other code emits the Book itself, which accept's default branch expects.
            1, 3 -> dialog.book.bookItem.id
            else -> dialog.book
        }
    }

    override fun test(o: Any): Boolean {
        // Passes any emission while the dialog holds a book, whatever the value is.
        return dialog.book != null
    }
}
