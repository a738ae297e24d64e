/*
 * Routes clicks on the detail screen's lists by kind. Kind 0 looks up the clicked adapter item
 * and, if it is a BookDetailItem, tracks a "details" event and opens that book by id. Any other
 * kind builds a /tagbooks URI from the app's navigation scheme and host, the clicked chapter
 * string as keyword and the book's section id. After a check on the URI string, it hands the URI
 * to AccountHelper.navigate and opens LoginActivity when navigate returns false.
 */
package com.dalnetec.chk.app.ui.bookdetail

import android.net.Uri
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.authorization.LoginActivity
import com.sensor.app.analytics.Analytics
import account.AccountHelper
import app.database.query.AppConstants as Navigator

class ItemClickListener(
    val activity: BookDetailActivity,
    val kind: Int,
) : OnItemClickListener() {

    override fun onSimpleItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View,
        position: Int,
    ) {
        when (kind) {
            0 -> {
                // A null adapter or null data list gives a null item, which fails the is-check
                // below, so the click does nothing.
                val item = adapter?.data?.get(position)
                if (item is BookDetailItem) {
                    Analytics.track(position, position, null, "details", null, item.book.id.toString())
                    Navigator.openBook(activity, item.book.id)
                }
            }

            else -> {
                val activity = activity
                val size = activity.chapters?.size ?: 0
                if (size >= position) {
                    // If the book is not loaded or its sectionId is null, the URI gets an empty
                    // section parameter rather than none.
                    val chapter =
                        activity.book?.sectionId?.toString() ?: ""

                    val uri = Uri.Builder()
                        .scheme(activity.getString(R.string.navigation_uri_scheme))
                        .authority(activity.getString(R.string.navigation_uri_host))
                        .path("/tagbooks")
                        .appendQueryParameter(
                            "keyword",
                            activity.chapters?.let { list -> list.get(position) as String? },
                        )
                        .appendQueryParameter("section", chapter)
                        .build()

                    if (com.facebook.appevents.i_2.g(uri.toString())) {
                        AccountHelper()
                        if (!AccountHelper.navigate(activity, uri, "")) {
                            LoginActivity.start(
                                activity,
                            )
                        }
                    }
                }
            }
        }
    }
}
