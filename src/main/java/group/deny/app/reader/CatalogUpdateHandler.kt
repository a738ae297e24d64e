/*
 * Applies a loaded chapter catalogue to the reader's index panel. While the activity's one-shot
 * flag is set, the call clears it, makes the a0_2.m call instead and leaves the list untouched.
 * Otherwise the adapter's chapters are replaced, the index scrolls to the current chapter, and the
 * panel shows content, or for an empty list its empty state and a toast.
 */
package group.deny.app.reader

import com.dalnetec.chk.app.R
import com.google.android.gms.measurement.internal.a0_2
import com.evbetor.app.util.ToastUtil
import pe.AudioChapter

internal class CatalogUpdateHandler(
    private val activity: ReaderActivity,
) : (List<AudioChapter>) -> Unit {

    override fun invoke(it: List<AudioChapter>) {
        if (activity.mFlag) {
            activity.mFlag = false
            // Companion helper called with its default-argument mask (76)
            a0_2.m(
                ReaderActivity,
                activity,
                activity.mBookId,
                0,
                activity.mBookName,
                "reader",
                null,
                76
            )

            return
        }

        // An empty list shows a toast, but the adapter is still cleared below.
        if (it.isEmpty()) {
            activity.mBookIndexStateHelper.showEmpty()
            ToastUtil.show(
                activity,
                activity.getString(R.string.hint_directory_error)
            )
        }
        // The chapter list is cleared and refilled in place, then the adapter is notified, so the
        // adapter keeps the same list object.
        activity.mAdapter.chapters.apply {
            clear()
            addAll(it)
        }.also {
            activity.mAdapter.notifyDataSetChanged()
        }
        activity.mIndexView.setSelection(
            activity.indexOfChapter(
                activity.mViewModel.getCurrentChapter().id
            )
        )
        if (it.isNotEmpty()) {
            activity.mBookIndexStateHelper.showContent()
        }
    }

}
