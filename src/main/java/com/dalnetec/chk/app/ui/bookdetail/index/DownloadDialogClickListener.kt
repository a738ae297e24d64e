/*
 * Handles the two download buttons in the catalog dialog by submitting a BookDownloadTask for the
 * current book to the download service's executor.
 */
package com.dalnetec.chk.app.ui.bookdetail.index

import android.content.DialogInterface
import com.dalnetec.chk.app.R
import com.evbetor.app.service.BookDownloadService
import com.evbetor.app.service.BookDownloadTask
import com.evbetor.app.util.ToastUtil as UiUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DownloadDialogClickListener(val activity: BookIndexActivity, val type: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val activity = activity
        UiUtils.showToast(activity, activity.getString(R.string.hint_dialog_background))
        // downloadBinder must hold a live service and currentBook must be set before a button is
        // pressed.
        val downloadBinder = activity.downloadBinder
        val bookId = activity.bookId
        val name = activity.currentBook!!.name
        val service: BookDownloadService = downloadBinder.service
        // Type 0 downloads the lite version, any other type the full book.
        service.executor.submit(BookDownloadTask(service, bookId, name, type != 0))
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }
}
