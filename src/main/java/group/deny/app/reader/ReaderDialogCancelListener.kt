/*
 * Handles a reader dialog being cancelled. If the activity is not ready, it finishes; if it is,
 * the record for the pending key, or else mRecordKey, is reported as "exit_from_unlock", and the
 * loading view is hidden.
 */
package group.deny.app.reader

import android.content.DialogInterface

class ReaderDialogCancelListener(private val activity: ReaderActivity) :
    DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        with(activity) {
            if (!isReady) {
                finish()
            } else {
                val chapterId = when {
                    // A non-empty pending key wins over the current record key.
                    mPendingRecordKey.isNotEmpty() -> mPendingRecordKey
                    else -> mRecordKey
                }

                kotlin.reflect.v_2.a.let { userRef ->
                    userRef?.records?.get(chapterId)?.let { chapter ->
                        if (chapterId.isNotEmpty() && userRef != null && chapter != null) {
                            reportRecord(chapterId, chapter, "exit_from_unlock")
                        }
                    }
                }

                // Loading is hidden whether or not a report was sent.
                setLoadingVisible(false)
            }
        }
    }
}
