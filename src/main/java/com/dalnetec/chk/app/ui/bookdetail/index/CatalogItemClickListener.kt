/*
 * Opens the reader at the tapped chapter. A vip chapter needs a nonzero userId, otherwise the
 * login screen opens instead. The tap is tracked on both paths.
 */
package com.dalnetec.chk.app.ui.bookdetail.index

import android.view.View
import android.widget.AdapterView
import com.dalnetec.chk.app.ui.authorization.LoginActivity
import com.evbetor.app.injection.Injection
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import group.deny.app.reader.ReaderActivity

class CatalogItemClickListener(val activity: BookIndexActivity) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val activity = activity
        val directory = activity.adapter.items[position]
        if (directory.vip == 1) {
            if (Injection.userId() == 0) {
                LoginActivity.start(activity)
                SensorsDataAutoTrackHelper.trackListView(parent, view, position)
                return
            }
        }
        // currentBook must already be set, or the non-null assertion throws.
        val name = activity.currentBook!!.name
        ReaderActivity.start(activity, activity.bookId, directory.id, name, "catalog")
        SensorsDataAutoTrackHelper.trackListView(parent, view, position)
    }
}
