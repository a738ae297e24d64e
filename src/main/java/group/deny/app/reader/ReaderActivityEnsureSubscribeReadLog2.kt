/*
 * Checks a saved read log against the book's current chapter. When they differ, it shows a
 * progress dialog that lets the reader move to the logged position, with an AdHelper and a dialog
 * interface attached.
 */
package group.deny.app.reader

import android.os.Bundle
import com.dalnetec.chk.app.ads.AdHelper
import com.dalnetec.chk.app.ui.reader.dialog.ReaderProgressDialog
import oe.ReadLog

internal class ReaderActivityEnsureSubscribeReadLog2(
    private val activity: ReaderActivity
) : (ReadLog) -> Unit {

    override fun invoke(readLog: ReadLog) {
        val book = activity.mBook
        with(book.chapter) {
            // The dialog shows when the log points to another chapter id, or to an index past this
            // chapter's maxIndex.
            if (id != readLog.chapterId || readLog.index > maxIndex) {
                val dialog = ReaderProgressDialog()
                // The "chapter_id" argument carries the log's chapter name.
                dialog.arguments = Bundle().apply { putString("chapter_id", readLog.chapterName) }
                dialog.adHelper = AdHelper(activity, 6, readLog)
                dialog.progressDialog = ReaderDialogInterface(activity)
                dialog.show(activity.supportFragmentManager, "ReaderProgressFragment")
            }
        }
    }

}
