/*
 * Runs on its own as an RxJava Action and does one of two database jobs, picked by mode. Mode 0
 * adds reading time for a chapter through the book repository. Any other mode deletes one bookmark
 * row, and the menu listener schedules that with mode 1. In the delete branch, chapterId is the
 * bookmark id that gets bound.
 */
package group.deny.app.reader

import io.reactivex.functions.Action as RunAction
import com.elritix.data.database.AppDatabase
import com.evbetor.app.util.ToastUtil

class ReaderDataTask(
    private val viewModel: ReaderViewModel,
    private val chapterId: Int,
    private val mode: Int
) : RunAction {

    override fun run() {
        when (mode) {
            0 -> {
                // The adjusted clock reading is turned from milliseconds into whole seconds before
                // it reaches the repository.
                val chapterReadTime = (ToastUtil.adjustTimeMillis(System.currentTimeMillis()) / 1000).toInt()
                viewModel.bookRepository.accumulateReadingTime(chapterReadTime, chapterId)
            }
            else -> {
                // Deletes the bookmark with this id inside a transaction
                val dao = (viewModel.bookmarkRepository.coreStore.database.holder.b as AppDatabase).bookmarkDao()
                val db = dao.db
                db.assertNotSuspendingTransaction()
                val deleteStatement = dao.deleteStatement
                // The statement acquired here is released in the outer finally, so it goes back
                // even if the delete throws.
                val statement = deleteStatement.acquire()
                statement.bindLong(1, chapterId.toLong())
                try {
                    // The delete is marked successful only if executeUpdateDelete returns;
                    // endTransaction always runs, so a failure rolls back.
                    db.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    deleteStatement.release(statement)
                }
            }
        }
    }
}
