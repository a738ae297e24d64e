/*
 * Routes stream events on the catalog screen to BookIndexActivity. accept chooses its behaviour
 * from the actionId fixed at construction and casts value to the type that branch needs. test
 * gates an event on login: while logged out it shows a hint and opens LoginActivity.
 */
package com.dalnetec.chk.app.ui.bookdetail.index

import androidx.appcompat.app.l_2
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.authorization.LoginActivity
import com.evbetor.app.util.ToastUtil as UiUtils
import model.BookItem
import model.BookSubscription
import model.Chapter
import qf.i_2
import qf.g
import java.util.Collections

class BookIndexActionHandler(val activity: BookIndexActivity, val actionId: Int) : g<Any?>, i_2<Any> {

    override fun accept(value: Any?) {
        when (actionId) {
            0 -> {
                val activity = activity
                // The label and icon are chosen from the state before the flip at the end of this
                // branch. The list is reversed in place, so nothing is reloaded.
                if (activity.reversed) {
                    activity.sortButton.setText(activity.getString(R.string.reverse))
                    activity.sortButton.setIcon(R.drawable.ic_sort_reverse_gray)
                } else {
                    activity.sortButton.setText(activity.getString(R.string.positive))
                    activity.sortButton.setIcon(R.drawable.ic_sort_gray)
                }
                Collections.reverse(activity.adapter.items)
                activity.adapter.notifyDataSetChanged()
                activity.reversed = !activity.reversed
            }
            1 -> {
                // The set holds chapter ids as strings and replaces the previous highlight set
                // completely.
                val ids = value as Set<String>
                val adapter = activity.adapter
                adapter.highlightedIds.clear()
                adapter.highlightedIds.addAll(ids)
                adapter.notifyDataSetChanged()
            }
            3 -> {
                val activity = activity
                // The download dialog is refused while the catalog is still refreshing.
                if (activity.swipeRefresh.isRefreshing) {
                    UiUtils.showToast(activity, activity.getString(R.string.hint_directory_loading))
                } else {
                    val builder = l_2(activity)
                    val title = activity.getString(R.string.hint_text)
                    val params = builder.a
                    params.d = title
                    params.f = activity.getString(R.string.dialog_download_hint)
                    params.k = activity.getString(R.string.cancel)
                    // Buttons pass type 0 and 1; DownloadDialogClickListener treats 0 as the lite
                    // download.
                    builder.b(activity.getString(R.string.dialog_button_download_lite), DownloadDialogClickListener(activity, 0))
                    builder.d(activity.getString(R.string.download), DownloadDialogClickListener(activity, 1))
                    builder.a().show()
                }
            }
            4 -> activity.presenter.refresh(true)
            5 -> activity.swipeRefresh.isRefreshing = false
            6 -> {
                // The list is reversed in place and nothing is returned, so the caller must keep
                // using this same list for the order to carry over.
                val directories = value as MutableList<Chapter>
                val activity = activity
                if (activity.reversed) {
                    Collections.reverse(directories)
                }
            }
            7 -> {
                val directories = value as List<Chapter>
                val adapter = activity.adapter
                adapter.items.clear()
                adapter.items.addAll(directories)
                adapter.notifyDataSetChanged()
            }
            8 -> {
                val subscription = value as BookSubscription
                val adapter = activity.adapter
                // chapterIds is comma separated, and pieces that are not numbers are dropped:
                // "12,15,,x" adds 12 and 15. Ids are only ever added here, never removed.
                adapter.purchasedIds.addAll(subscription.chapterIds.split(",").mapNotNull { it.toIntOrNull() })
                adapter.allUnlocked = subscription.isWholeSubscribed
                adapter.notifyDataSetChanged()
            }
            else -> {
                // Any other actionId expects the book.
                activity.currentBook = value as BookItem
            }
        }
    }

    /**
     * A logged-out user gets the toast and the login screen each time; the login state is then
     * read again for the result.
     */
    override fun test(value: Any): Boolean {
        val activity = activity
        if (!activity.presenter.isLoggedIn) {
            UiUtils.showToast(activity, activity.getString(R.string.hint_need_login))
            LoginActivity.start(activity)
        }
        return activity.presenter.isLoggedIn
    }
}
